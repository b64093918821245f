// Stand-in for MPAndroidChart (not served here): the chart's description label; it keeps what the
// app sets.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
