// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the shared on/off switch of chart parts.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
