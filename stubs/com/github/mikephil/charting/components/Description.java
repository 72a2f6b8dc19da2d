// Stand-in for MPAndroidChart's Description (not served by any registry): only the enabled flag
// is called; it carries no text, so the stand-in chart draws nothing for it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
