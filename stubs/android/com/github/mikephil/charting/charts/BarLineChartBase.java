// Stand-in for the com.github.mikephil.charting chart library: plain views and data holders, written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Axes and the value-to-pixel mapping shared by the bar and line charts. The y range is the left
 * axis minimum/maximum when set, otherwise 0 (or the lowest value) up to the highest value; the x
 * range spans the entries plus half a unit on each side.
 */
public abstract class BarLineChartBase<D extends ChartData<?>> extends Chart<D> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = true;
    private boolean dragEnabled = true;
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public boolean isDrawGridBackground() {
        return drawGridBackground;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /**
     * All entries of all data sets, for the ranges.
     */
    protected abstract List<Entry> entries();

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getData() == null) {
            return;
        }
        List<Entry> entries = entries();
        if (entries.isEmpty()) {
            return;
        }
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        float low = 0, high = 0;
        for (Entry entry : entries) {
            xMin = Math.min(xMin, entry.getX());
            xMax = Math.max(xMax, entry.getX());
            low = Math.min(low, entry.getY());
            high = Math.max(high, entry.getY());
        }
        xMin -= 0.5f;
        xMax += 0.5f;
        yMin = axisLeft.isAxisMinimumSet() ? axisLeft.getAxisMinimum() : low;
        yMax = axisLeft.isAxisMaximumSet() ? axisLeft.getAxisMaximum() : high;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        drawData(canvas);
    }

    protected float px(float x) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (x - xMin) / (xMax - xMin) * width;
    }

    protected float py(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        return getHeight() - getPaddingBottom() - (y - yMin) / (yMax - yMin) * height;
    }
}
