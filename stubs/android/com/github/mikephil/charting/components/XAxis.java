// Stand-in for the com.github.mikephil.charting chart library: plain views and data holders, written from the app's calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition position;
    private float xOffset;
    private float labelRotationAngle;

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }
}
