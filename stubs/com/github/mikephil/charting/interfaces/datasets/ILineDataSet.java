// Stand-in for MPAndroidChart's ILineDataSet (not served by any registry): what the chart and its
// callers read from one line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet {

    String getLabel();

    boolean addEntry(Entry e);

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawFilledEnabled();

    int getFillColor();

    LineDataSet.Mode getMode();

    float getCubicIntensity();

    boolean isHorizontalHighlightIndicatorEnabled();
}
