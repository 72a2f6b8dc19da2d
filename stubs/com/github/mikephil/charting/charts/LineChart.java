// Stand-in for MPAndroidChart's LineChart (not served by any registry): draws its LineData plainly
// in onDraw, scaled to the view over the x/y range taken at the last notifyDataSetChanged (five
// labels per axis through the axis formatter, optional grid lines, lines straight or as horizontal
// béziers, fill, circles, the highlighted point's cross). A tap selects the nearest point and tells
// the OnChartValueSelectedListener. Zooming, dragging and animation are not done: their setters are
// accepted and change nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * This stub extends View, while the library's LineChart is a ViewGroup through its chart base
 * classes.
 */
public class LineChart extends View {

    private static final int LABEL_COUNT = 5;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    private OnChartValueSelectedListener selectedListener;
    private Highlight highlighted;
    private boolean touchEnabled = true;
    private boolean drawGridBackground = false;
    /** range drawn, taken from the data at notifyDataSetChanged */
    private float xMin, xMax, yMin, yMax;
    private float downX, downY;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * The drag, scale and pinch-zoom setters here change nothing, whereas in the library they turn
     * those gestures on or off.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /**
     * No animation runs here, and the whole chart shows at once; the library animates the drawing
     * over the given durations.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    /**
     * Takes the data's current range for drawing.
     */
    public void notifyDataSetChanged() {
        if (data == null || data.getXMin() > data.getXMax()) {
            xMin = yMin = 0f;
            xMax = yMax = 1f;
            return;
        }
        xMin = data.getXMin();
        xMax = data.getXMax();
        yMin = data.getYMin();
        yMax = data.getYMax();
        // one point or a flat line still gets a range
        if (xMin == xMax) {
            xMin -= 1f;
            xMax += 1f;
        }
        if (yMin == yMax) {
            yMin -= 1f;
            yMax += 1f;
        }
    }

    /**
     * @param h null clears the highlight
     */
    public void highlightValue(Highlight h, boolean callListener) {
        highlighted = h;
        if (callListener && selectedListener != null) {
            Entry e = h == null ? null : findEntry(h);
            if (e == null) {
                selectedListener.onNothingSelected();
            } else {
                selectedListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    private Entry findEntry(Highlight h) {
        ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    // plot area
    private float left() {
        return axisLeft.isEnabled() ? 48 * density : 8 * density;
    }

    private float right() {
        return getWidth() - (axisRight.isEnabled() ? 48 * density : 8 * density);
    }

    private float top() {
        float top = 8 * density;
        if (legend.isEnabled()) {
            top += 16 * density;
        }
        if (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            top += 16 * density;
        }
        return top;
    }

    private float bottom() {
        boolean labelsBelow = xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        return getHeight() - (labelsBelow ? 24 * density : 8 * density);
    }

    private float px(float x) {
        return left() + (x - xMin) / (xMax - xMin) * (right() - left());
    }

    private float py(float y) {
        return bottom() - (y - yMin) / (yMax - yMin) * (bottom() - top());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left(), top(), right(), bottom(), paint);
        }
        if (data == null) {
            return;
        }
        // The description is never drawn here, although the library draws an enabled description
        // on the chart.
        drawAxes(canvas);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawHighlight(canvas);
        drawLegend(canvas);
    }

    private void drawAxes(Canvas canvas) {
        paint.setTextSize(10 * density);
        // There are always five labels at even fractions of the range, ending exactly at the
        // minimum and maximum. The axis label count is never read, whereas the library spaces
        // labels at rounded steps chosen from that count.
        for (int i = 0; i < LABEL_COUNT; i++) {
            float fraction = i / (float) (LABEL_COUNT - 1);
            if (xAxis.isEnabled()) {
                float x = xMin + (xMax - xMin) * fraction;
                float baseline = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                        ? bottom() + 14 * density : top() - 4 * density;
                paint.setTextAlign(i == 0 ? Paint.Align.LEFT : i == LABEL_COUNT - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
                drawLabel(canvas, xAxis, x, px(x), baseline);
                drawGridLine(canvas, xAxis, px(x), top(), px(x), bottom());
            }
            float y = yMin + (yMax - yMin) * fraction;
            if (axisLeft.isEnabled()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                drawLabel(canvas, axisLeft, y, left() - 4 * density, py(y));
                drawGridLine(canvas, axisLeft, left(), py(y), right(), py(y));
            }
            if (axisRight.isEnabled()) {
                paint.setTextAlign(Paint.Align.LEFT);
                drawLabel(canvas, axisRight, y, right() + 4 * density, py(y));
                drawGridLine(canvas, axisRight, left(), py(y), right(), py(y));
            }
        }
    }

    private void drawLabel(Canvas canvas, AxisBase axis, float value, float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setPathEffect(null);
        canvas.drawText(axis.getValueFormatter().getFormattedValue(value), x, y, paint);
    }

    private void drawGridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (!axis.isDrawGridLinesEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density / 2);
        paint.setColor(Color.LTGRAY);
        paint.setPathEffect(axis.getGridDashPathEffect());
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setPathEffect(null);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        Path path = new Path();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX());
            float y = py(e.getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float dx = (x - prevX) * set.getCubicIntensity();
                path.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(prevX, bottom());
            fill.lineTo(px(set.getEntryForIndex(0).getX()), bottom());
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(path, paint);
        if (set.isDrawCirclesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * density, paint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.rgb(255, 187, 115));
        float x = px(highlighted.getX());
        canvas.drawLine(x, top(), x, bottom(), paint);
        ILineDataSet set = data.getDataSetByIndex(highlighted.getDataSetIndex());
        if (set != null && set.isHorizontalHighlightIndicatorEnabled()) {
            float y = py(highlighted.getY());
            canvas.drawLine(left(), y, right(), y, paint);
        }
    }

    /**
     * The legend is always drawn at the top left, while the library's default legend sits at the
     * bottom left.
     */
    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        float x = left();
        float baseline = 18 * density;
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            canvas.drawRect(x, baseline - 8 * density, x + 8 * density, baseline, paint);
            x += 12 * density;
            paint.setColor(Color.DKGRAY);
            String label = String.valueOf(set.getLabel());
            canvas.drawText(label, x, baseline, paint);
            x += paint.measureText(label) + 12 * density;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    selectNearest(event.getX(), event.getY());
                    performClick();
                }
                return true;
        }
        return true;
    }

    /**
     * Highlights the point nearest the tap (within 32dp), or clears the highlight.
     */
    private void selectNearest(float x, float y) {
        Entry nearest = null;
        int nearestSet = -1;
        float best = 32 * density;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = (float) Math.hypot(px(e.getX()) - x, py(e.getY()) - y);
                if (distance <= best) {
                    best = distance;
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        highlighted = nearest == null ? null : new Highlight(nearest.getX(), nearest.getY(), nearestSet);
        if (selectedListener != null) {
            if (nearest == null) {
                selectedListener.onNothingSelected();
            } else {
                selectedListener.onValueSelected(nearest, highlighted);
            }
        }
        invalidate();
    }
}
