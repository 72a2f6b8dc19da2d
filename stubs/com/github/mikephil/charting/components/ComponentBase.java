// Stand-in for MPAndroidChart's ComponentBase (not served by any registry): the enabled flag the
// chart's parts share.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
