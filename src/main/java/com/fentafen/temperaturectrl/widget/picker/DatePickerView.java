/*
 * Draws the data list as centred text rows around mSelected, using at most seven positions: the
 * five visible rows plus one above and one below. Each row is sized and shaded by its distance
 * from the middle and shifted by the drag offset mMoveLen. A touch move adds to that offset and
 * steps the selection whenever the offset passes half a row. On release the listener hears the new
 * text only if the selection changed during the gesture.
 */
package com.fentafen.temperaturectrl.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直排列的一列文字，中间一项为选中项（字大、颜色深），上下拖动切换选中项
 */
public class DatePickerView extends View {

    /** 可见的行数 */
    private static final int VISIBLE_ITEMS = 5;

    public interface OnSelectListener {
        void onSelect(String text);
    }

    private final List<String> mDataList = new ArrayList<>();
    /**
     * Index of the centred item; setData clamps it into range, but setSelected(int) does not.
     */
    private int mSelected;
    /** 手指拖动的距离，松手后归零 */
    private float mMoveLen;
    private float mLastY;
    private int mSelectedOnDown;
    private final float mMaxTextSize;
    private final float mMinTextSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectListener mSelectListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().scaledDensity;
        mMaxTextSize = 20 * density;
        mMinTextSize = 13 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> data) {
        mDataList.clear();
        mDataList.addAll(data);
        // The old index is kept if it still fits and clamped otherwise; for an empty list, size-1
        // is -1 and max brings it to 0.
        mSelected = Math.max(0, Math.min(mSelected, mDataList.size() - 1));
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        mSelected = selected;
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(String text) {
        int index = mDataList.indexOf(text);
        if (index >= 0) {
            setSelected(index);
        }
    }

    private float itemHeight() {
        // One fifth of the view height: a 300 px view gives 60 px rows.
        return getHeight() / (float) VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float half = getHeight() / 2f;
        // i runs from -3 to 3, so two rows on each side are fully visible and the extra one on
        // each side can slide in during a drag.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * itemHeight() + mMoveLen;
            // 离中心越近字越大、颜色越深
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / half);
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            mPaint.setColor(Color.argb((int) (80 + 175 * scale), 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(index), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mSelectedOnDown = mSelected;
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastY;
                mLastY = event.getY();
                float step = itemHeight();
                // 向下拖选上一项，向上拖选下一项，到头为止
                while (mMoveLen > step / 2 && mSelected > 0) {
                    mSelected--;
                    mMoveLen -= step;
                }
                while (mMoveLen < -step / 2 && mSelected < mDataList.size() - 1) {
                    mSelected++;
                    mMoveLen += step;
                }
                // At either end the loops stop, and this clamp keeps the offset within half a row,
                // so the list cannot be pulled further.
                mMoveLen = Math.max(-step / 2, Math.min(step / 2, mMoveLen));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMoveLen = 0;
                invalidate();
                // A drag that ends back on the starting item sends nothing.
                if (mSelected != mSelectedOnDown && mSelectListener != null) {
                    mSelectListener.onSelect(mDataList.get(mSelected));
                }
                break;
        }
        return true;
    }
}
