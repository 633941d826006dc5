// Stand-in for MPAndroidChart v2: a view that draws a radar (spider) chart from RadarData.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private RadarData data;
    private String description = "";
    private float webLineWidth = 1.5f;
    private float webLineWidthInner = 0.75f;
    private int webColor = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    private boolean drawWeb = true;
    private boolean touchEnabled = true;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public RadarChart(Context context) {
        super(context);
        init();
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Width of the spokes of the web, in dp. */
    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    /** Width of the rings of the web, in dp. */
    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    /** Alpha (0-255) of all web lines. */
    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public void setDrawWeb(boolean enabled) {
        drawWeb = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setData(RadarData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /** Grows the data from the center: x sweeps the spokes around, y scales the values out. */
    public void animateXY(int durationMillisX, int durationMillisY,
                          Easing.EasingOption easingX, Easing.EasingOption easingY) {
        ValueAnimator animX = ValueAnimator.ofFloat(0f, 1f);
        animX.setDuration(durationMillisX);
        animX.setInterpolator(easingX);
        animX.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        ValueAnimator animY = ValueAnimator.ofFloat(0f, 1f);
        animY.setDuration(durationMillisY);
        animY.setInterpolator(easingY);
        animY.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        phaseY = 0f;
        animX.start();
        animY.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (description != null && !description.isEmpty()) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(9f * density);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - 4f * density,
                    getHeight() - getPaddingBottom() - 4f * density, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        if (data == null) {
            return;
        }
        int slices = Math.max(data.getXVals().size(), data.getMaxEntryCount());
        if (slices < 1) {
            return;
        }
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        float labelRoom = xLabels ? xAxis.getTextSize() * density * 2.5f : 4f * density;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(contentWidth, contentHeight) / 2f - labelRoom;
        if (radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        float sliceAngle = 360f / slices;

        float dataMin = Float.MAX_VALUE;
        float dataMax = -Float.MAX_VALUE;
        for (IRadarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float v = set.getEntryForIndex(i).getVal();
                dataMin = Math.min(dataMin, v);
                dataMax = Math.max(dataMax, v);
            }
        }
        if (dataMin > dataMax) {
            dataMin = 0f;
            dataMax = 1f;
        }
        float min = yAxis.resolveMin(dataMin);
        float max = yAxis.resolveMax(dataMax);
        float range = max - min > 0f ? max - min : 1f;
        int rings = yAxis.getLabelCount() - 1;

        if (drawWeb) {
            linePaint.setColor(webColor);
            linePaint.setAlpha(webAlpha);
            if (webLineWidth > 0f) {
                linePaint.setStrokeWidth(webLineWidth * density);
                for (int i = 0; i < slices; i++) {
                    canvas.drawLine(cx, cy, pointX(cx, radius, sliceAngle * i),
                            pointY(cy, radius, sliceAngle * i), linePaint);
                }
            }
            if (webLineWidthInner > 0f) {
                linePaint.setStrokeWidth(webLineWidthInner * density);
                for (int r = 1; r <= rings; r++) {
                    float ringRadius = radius * r / rings;
                    path.reset();
                    for (int i = 0; i < slices; i++) {
                        float x = pointX(cx, ringRadius, sliceAngle * i);
                        float y = pointY(cy, ringRadius, sliceAngle * i);
                        if (i == 0) {
                            path.moveTo(x, y);
                        } else {
                            path.lineTo(x, y);
                        }
                    }
                    path.close();
                    canvas.drawPath(path, linePaint);
                }
            }
        }

        if (yAxis.isEnabled() && yAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(yAxis.getAxisLineColor());
            linePaint.setStrokeWidth(density);
            canvas.drawLine(cx, cy, cx, cy - radius, linePaint);
        }
        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(yAxis.getTextSize() * density);
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (int r = 0; r <= rings; r++) {
                float value = min + range * r / rings;
                canvas.drawText(formatValue(value), cx + 2f * density, cy - radius * r / rings, textPaint);
            }
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        if (xLabels) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(xAxis.getTextSize() * density);
            List<String> labels = data.getXVals();
            float labelRadius = radius + labelRoom / 2f;
            for (int i = 0; i < labels.size(); i++) {
                canvas.drawText(labels.get(i), pointX(cx, labelRadius, sliceAngle * i),
                        pointY(cy, labelRadius, sliceAngle * i) + textPaint.getTextSize() / 3f, textPaint);
            }
        }

        for (IRadarDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            path.reset();
            for (int i = 0; i < count; i++) {
                float[] p = entryPoint(set.getEntryForIndex(i), cx, cy, radius, sliceAngle, slices, min, range);
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                fillPaint.setColor(set.getFillColor());
                fillPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, fillPaint);
            }
            if (set.getLineWidth() > 0f && Color.alpha(set.getColor()) > 0) {
                linePaint.setColor(set.getColor());
                linePaint.setStrokeWidth(set.getLineWidth() * density);
                canvas.drawPath(path, linePaint);
            }
            if (data.isDrawValuesEnabled()) {
                textPaint.setColor(set.getColor() | 0xFF000000);
                textPaint.setTextSize(data.getValueTextSize() * density);
                for (int i = 0; i < count; i++) {
                    Entry e = set.getEntryForIndex(i);
                    float[] p = entryPoint(e, cx, cy, radius, sliceAngle, slices, min, range);
                    canvas.drawText(formatValue(e.getVal()), p[0], p[1] - 4f * density, textPaint);
                }
            }
        }
    }

    /** An entry sits on the spoke of its x index, at a distance scaled from the axis range. */
    private float[] entryPoint(Entry e, float cx, float cy, float radius, float sliceAngle,
                               int slices, float min, float range) {
        int spoke = ((e.getXIndex() % slices) + slices) % slices;
        float distance = Math.max(0f, (e.getVal() - min) / range) * radius * phaseY;
        float angle = sliceAngle * spoke * phaseX;
        return new float[] {pointX(cx, distance, angle), pointY(cy, distance, angle)};
    }

    /** Angles are in degrees clockwise from the top. */
    private static float pointX(float cx, float distance, float angle) {
        return cx + distance * (float) Math.cos(Math.toRadians(angle - 90f));
    }

    private static float pointY(float cy, float distance, float angle) {
        return cy + distance * (float) Math.sin(Math.toRadians(angle - 90f));
    }

    private static String formatValue(float value) {
        return value == Math.rint(value) ? String.valueOf((int) value) : String.format("%.1f", value);
    }
}
