// Stand-in for MPAndroidChart v2: the radar's x axis (the spokes and their labels).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
