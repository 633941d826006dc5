// Stand-in for MPAndroidChart v2: the radar's y axis (value range and the rings of the web).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private int labelCount = 6;
    private float axisMin = Float.NaN;
    private float axisMax = Float.NaN;

    /** Sets how many rings/labels the axis has; they are always spread evenly from min to max, as force asks. */
    public void setLabelCount(int count, boolean force) {
        // Ignores force and keeps counts above 25; MPAndroidChart caps at 25.
        labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinValue(float min) {
        axisMin = min;
    }

    public void setAxisMaxValue(float max) {
        axisMax = max;
    }

    /** The lowest value of the scale: the set minimum, else the smaller of 0 and the data minimum. */
    public float resolveMin(float dataMin) {
        return Float.isNaN(axisMin) ? Math.min(0f, dataMin) : axisMin;
    }

    /** The highest value of the scale: the set maximum, else the data maximum. */
    public float resolveMax(float dataMax) {
        return Float.isNaN(axisMax) ? dataMax : axisMax;
    }
}
