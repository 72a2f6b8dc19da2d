// Stand-in for MPAndroidChart's Legend (not served by any registry): when enabled, the chart
// draws each data set's label in its colour along the top.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
