// Stand-in for MPAndroidChart's AxisBase (not served by any registry): grid lines (optionally
// dashed) and the label formatter the stand-in chart draws with.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    protected boolean mDrawGridLines = true;
    protected DashPathEffect mGridDashPathEffect;
    protected ValueFormatter mValueFormatter = new ValueFormatter() {
    };

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        // Null is kept here; MPAndroidChart substitutes its default formatter.
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
