// Stand-in for MPAndroidChart's YAxis (not served by any registry): the left axis draws its labels
// left of the plot, the right one right of it.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
