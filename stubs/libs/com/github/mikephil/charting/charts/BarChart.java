// Stand-in for MPAndroidChart's BarChart (not served here): a plain view group that keeps its data
// and draws one bar per entry, scaled to the largest value, with the value above it and the x-axis
// label under it; with no data it shows the no-data text. Settings it does not draw are kept only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws a bare bar chart: bars scaled against the largest y, with values and x labels as text, or
 * the no-data text when there are no entries. Unlike MPAndroidChart's chart, it never draws axis
 * lines, grid, border, legend or description, and it handles no touch, so those settings are only
 * stored.
 */
public class BarChart extends ViewGroup {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String noDataText = "No chart data available.";
    private int maxVisibleValueCount = 100;
    private boolean drawValueAboveBar = true;
    private boolean drawBarShadow;
    private boolean pinchZoom = true;
    private boolean drawGridBackground;
    private int borderColor = Color.BLACK;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
        invalidate();
    }

    public Description getDescription() {
        return description;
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

    public Legend getLegend() {
        return legend;
    }

    /** Values are written over the bars only while there are fewer entries than this. */
    public void setMaxVisibleValueCount(int maxVisibleValueCount) {
        this.maxVisibleValueCount = maxVisibleValueCount;
    }

    public void setDrawValueAboveBar(boolean drawValueAboveBar) {
        this.drawValueAboveBar = drawValueAboveBar;
    }

    public void setDrawBarShadow(boolean drawBarShadow) {
        this.drawBarShadow = drawBarShadow;
    }

    /**
     * Only stored here, since this view has no touch handling; the library lets a pinch zoom both
     * axes together.
     */
    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float maxX = -1;
        float maxY = 0;
        int count = 0;
        if (data != null) {
            for (IBarDataSet set : data.getDataSets()) {
                for (BarEntry entry : set.getEntries()) {
                    maxX = Math.max(maxX, entry.getX());
                    maxY = Math.max(maxY, entry.getY());
                    count++;
                }
            }
        }
        if (count == 0) {
            paint.setColor(Color.GRAY);
            paint.setTypeface(null);
            paint.setTextSize(12 * density);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float textSize = data.getValueTextSize() * density;
        float slot = getWidth() / (maxX + 1);
        float halfBar = slot * data.getBarWidth() / 2;
        // Room for a line of values above the tallest bar and a line of labels under the bars.
        float top = 2 * textSize;
        float bottom = getHeight() - 2 * textSize;
        ValueFormatter labels = xAxis.getValueFormatter();
        paint.setTextSize(textSize);
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                float center = (entry.getX() + 0.5f) * slot;
                float barTop = maxY > 0 ? bottom - (bottom - top) * entry.getY() / maxY : bottom;
                paint.setColor(set.getColor());
                canvas.drawRect(center - halfBar, barTop, center + halfBar, bottom, paint);
                paint.setColor(Color.DKGRAY);
                if (count < maxVisibleValueCount) {
                    paint.setTypeface(data.getValueTypeface());
                    float valueY = drawValueAboveBar ? barTop - textSize / 2 : barTop + 1.5f * textSize;
                    canvas.drawText(format(entry.getY()), center, valueY, paint);
                }
                if (xAxis.isEnabled()) {
                    paint.setTypeface(xAxis.getTypeface());
                    // Writes a label under every entry, whereas the library spaces x labels by the
                    // axis label count.
                    String label = labels != null ? labels.getFormattedValue(entry.getX()) : format(entry.getX());
                    canvas.drawText(label, center, bottom + 1.5f * textSize, paint);
                }
            }
        }
    }

    private static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
