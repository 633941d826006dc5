// Stand-in for MPAndroidChart v2: a list of entries drawn as one polygon on the radar chart.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

public class RadarDataSet implements IRadarDataSet {

    private final List<Entry> entries;
    private int color = Color.rgb(140, 234, 255);
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private boolean drawFilled;
    private float lineWidth = 2.5f;

    /** The label names the set in a legend, which this chart does not draw. */
    public RadarDataSet(List<Entry> entries, String label) {
        // The label is dropped; MPAndroidChart keeps it.
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    /** Alpha (0-255) the fill is drawn with, in place of the fill color's own alpha. */
    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    /** Outline width in dp; 0 draws no outline. */
    public void setLineWidth(float width) {
        // Clamps only below 0; MPAndroidChart clamps to 0.2-10 dp.
        lineWidth = Math.max(0f, width);
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }
}
