// Stand-in for the com.github.mikephil.charting chart library: plain views and data holders, written from the app's calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

/**
 * What BarChart reads from a bar data set when drawing.
 */
public interface IBarDataSet {

    List<BarEntry> getValues();

    int getColor(int index);

    /**
     * The gradient for the bar at index, or null when the set has none.
     */
    GradientColor getGradientColor(int index);
}
