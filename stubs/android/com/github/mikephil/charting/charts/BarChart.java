// Stand-in for the com.github.mikephil.charting chart library: plain views and data holders, written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each entry as a rectangle from 0 to its value, barWidth x units wide, filled with the
 * set's gradient (top to bottom) or colour.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean scaleEnabled = true;
    private boolean pinchZoom = true;
    private boolean drawBarShadow;
    private boolean fitBars;
    private int maxVisibleValueCount = 100;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    /**
     * This flag is only kept for the getter; drawData draws no shadow, while the library draws a
     * shaded bar behind each bar.
     */
    public void setDrawBarShadow(boolean drawBarShadow) {
        this.drawBarShadow = drawBarShadow;
    }

    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    /**
     * drawData does not read this flag, while in the library it pads the x range by half a bar
     * width so the edge bars are not cut off.
     */
    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
    }

    public boolean isFitBarsEnabled() {
        return fitBars;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public int getMaxVisibleValueCount() {
        return maxVisibleValueCount;
    }

    /**
     * No animation in the stand-in: the bars are drawn at once.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected List<Entry> entries() {
        List<Entry> entries = new ArrayList<>();
        for (IBarDataSet set : getData().getDataSets()) {
            entries.addAll(set.getValues());
        }
        return entries;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = getData().getBarWidth() / 2;
        for (IBarDataSet set : getData().getDataSets()) {
            List<BarEntry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                BarEntry entry = values.get(i);
                float top = py(Math.max(entry.getY(), 0));
                float bottom = py(Math.min(entry.getY(), 0));
                GradientColor gradient = set.getGradientColor(i);
                paint.setColor(set.getColor(i));
                paint.setShader(gradient == null ? null : new LinearGradient(0, top, 0, bottom,
                        gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.CLAMP));
                canvas.drawRect(px(entry.getX() - half), top, px(entry.getX() + half), bottom, paint);
            }
        }
        paint.setShader(null);
    }
}
