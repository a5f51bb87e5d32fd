/*
 * Draws the day's battery history as a line chart. The chart has a time axis with seven labels,
 * level labels with dashed grid lines, and a line with a translucent fill under it that ends in a
 * dot at the latest record. Records are fetched once in the constructor through
 * AdManager.getRecordsUpTo, using the minutes elapsed since PermissionUtils.startOfDay. onMeasure
 * runs once and derives the scales and paddings that onDraw uses to map each record's minute and
 * level to pixels.
 */
package com.obtevo.dailycleaner.popups.widget;

import app.ads.util.AdManager;
import app.ads.util.BatteryRecord;
import app.net.ads.PermissionUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class LineView extends View {
    //X轴节点的横坐标之间的距离
    public float xStep;
    //标签之间的距离
    public float yStep;
    //用于画坐标系
    public final Paint axisPaint;
    //分别用于定义坐标系X轴、网格和折线的Path
    public final Path axisPath;
    public final Path gridPath;
    public final Path linePath;
    //标签字体画笔
    public final Paint labelPaint;
    //折线画笔
    public final Paint linePaint;
    //网格画笔
    public final Paint gridPaint;
    //X轴底部留白
    public final int bottomPadding;
    //Y轴左部留白
    public final float leftPadding;
    //X轴标签内容
    public final List<String> timeLabels = new ArrayList<>();
    //Y轴标签内容
    public final List<String> levelLabels = new ArrayList<>();
    //View的高度
    public int height;
    public List<BatteryRecord> records;
    //View的宽度
    public float width;
    //View是否已经计算过大小
    public boolean measured = false;
    //记录X轴最后一、二个标签外填充的空白宽度
    public float extraWidth;
    //记录坐标系原点的Y坐标，也即0%Y坐标
    public float baseline;
    //画布宽度与X轴总分钟数之比
    public float xScale;
    //画布高度与Y轴百分比之比
    public float yScale;
    //当前最后一个电量记录
    public float currentY;
    //点画笔
    public final Paint pointPaint;
    //高高亮画笔
    public final Paint highlightPaint;
    //折线围成的区域的画笔
    public final Paint fillPaint;
    //折线围成的区域的Path
    public final Path fillPath;

    public LineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        //初始化X轴，Y轴，网格数据
        timeLabels.add("00:00");
        timeLabels.add("04:00");
        timeLabels.add("08:00");
        timeLabels.add("12:00");
        timeLabels.add("16:00");
        timeLabels.add("20:00");
        timeLabels.add("24:00");

        // Index 0 is empty because that position is the origin, where the X axis is drawn instead
        // of a grid line.
        levelLabels.add("");
        levelLabels.add("20%");
        levelLabels.add("40%");
        levelLabels.add("60%");
        levelLabels.add("80%");
        levelLabels.add("100%");
        //初始化留白
        bottomPadding = PermissionUtils.dpToPxInt(context, 26);
        leftPadding = PermissionUtils.dpToPxInt(context, 49);
        //数据初始化完成，开始定义“画笔”、Path等
        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(PermissionUtils.dpToPxInt(getContext(), 0.5f));
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(Color.parseColor("#779DED"));
        //画笔设置完毕，开始设置网格画笔
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(PermissionUtils.dpToPxInt(getContext(), 0.5f));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        gridPaint.setColor(Color.parseColor("#364C7A"));
        //画笔设置完毕，开始定义Path
        axisPath = new Path();
        linePath = new Path();
        gridPath = new Path();
        //准备好路径，开始设置标签画笔
        labelPaint = new Paint();
        labelPaint.setTextSize(PermissionUtils.dpToPxInt(context, 12));
        labelPaint.setColor(Color.parseColor("#779DED"));
        labelPaint.setAntiAlias(true);
        //开始设置折线的画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor("#00FF84"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(PermissionUtils.dpToPxInt(context, 2));
        //数据记录
        records = AdManager.getRecordsUpTo((int)((System.currentTimeMillis() - PermissionUtils.startOfDay(System.currentTimeMillis())) / 1000 / 60));
        //点画笔
        pointPaint = new Paint();
        pointPaint.setColor(Color.parseColor("#00FF84"));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
        //高高亮画笔
        highlightPaint = new Paint();
        highlightPaint.setColor(Color.parseColor("#8000FF84"));
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setAntiAlias(true);
        //填充路径和填充画笔
        fillPath = new Path();
        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#8004E5A9"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        axisPath.moveTo(leftPadding, height - bottomPadding);
        axisPath.lineTo(width - extraWidth, height -bottomPadding);
        canvas.drawPath(axisPath, axisPaint);

        int index = 0;
        for(String label : timeLabels){
            // Label i sits at leftPadding + i * xStep; its text baseline is one full text height
            // below the axis, so the text hangs just under it.
            canvas.drawText(label, leftPadding + index * xStep,
                    height - bottomPadding + labelPaint.getFontMetrics().descent - labelPaint.getFontMetrics().ascent,
                    labelPaint);
            index++;
        }

        index = 0;
        for(String label : levelLabels){
            float TextHeight = labelPaint.getFontMetrics().descent - labelPaint.getFontMetrics().ascent;
            // Label i sits i * yStep above the origin. With height 300 and bottomPadding 50, yStep
            // is 46, so 40% lands at 250 - 92 = 158, matching a 40% record plotted with yScale
            // 2.3.
            float y = baseline - index * yStep;
            // Text is right-aligned dpToPxInt(3) left of the axis and lowered by a third of its
            // height, so it sits roughly centred on its grid line.
            canvas.drawText(label,
                    leftPadding - labelPaint.measureText(label) - PermissionUtils.dpToPxInt(getContext(), 3),
                    y + TextHeight /3,
                    labelPaint);
            if(index != 0){
                gridPath.moveTo(leftPadding, y);
                gridPath.lineTo(width - extraWidth, y);
                canvas.drawPath(gridPath, gridPaint);
            }
            index++;
        }

        fillPath.reset();
        linePath.reset();
        // The line starts at the height of the first record with a positive level, so it runs flat
        // from the left edge to that record.
        for(BatteryRecord record : records){
            if(record.level > 0){
                currentY = baseline - yScale * record.level;
                break;
            }
        }
        // currentY is 0 here only if no record has a positive level and no earlier draw has set
        // it; the saved "key_current_battery" value then gives the starting height.
        if(currentY == 0) currentY = baseline - yScale * AdManager.getInt("key_current_battery");
        float lastX = leftPadding;
        // Records with level 0 are skipped, so the next plotted point joins straight to the last
        // one drawn, bridging the gap.
        for(BatteryRecord record : records){
            // Minutes map linearly: with 300 px of plot width, xScale is 300 / 1440, so minute 720
            // lands 150 px right of leftPadding.
            float x = leftPadding + xScale * record.minute;
            linePath.moveTo(lastX, currentY);
            fillPath.moveTo(lastX, currentY);
            if(record.level != 0){
                float y = baseline - yScale * record.level;
                linePath.lineTo(x, y);
                fillPath.lineTo(x, y);
                // Each segment adds its own quadrilateral down to the axis, and uses lastX before
                // lastX is advanced below.
                fillPath.lineTo(x, height - bottomPadding);
                fillPath.lineTo(lastX, height - bottomPadding);
                currentY = y;
                lastX =  x;
            }
        }
        canvas.drawPath(linePath, linePaint);
        canvas.drawPath(fillPath, fillPaint);
        // The dot and its larger translucent halo mark the last record, so records must hold at
        // least one entry; the radii are 10 and 15 px.
        canvas.drawCircle(leftPadding + xScale * records.get(records.size() - 1).minute,
                baseline - yScale * records.get(records.size() - 1).level,
                10,
                pointPaint);
        canvas.drawCircle(leftPadding + xScale * records.get(records.size() - 1).minute,
                baseline - yScale * records.get(records.size() - 1).level,
                15,
                highlightPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only once, so later measure passes keep the first size.
        if(!measured){
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            xStep = (width - leftPadding) / timeLabels.size();
            // Five steps separate the six level labels, leaving 20 px above the 100% label.
            yStep = (height - bottomPadding - 20) / (float) (levelLabels.size() - 1);
            xScale = (width - leftPadding) / 1440.0f;
            // Because xStep times the label count equals the plot width, extraWidth is zero apart
            // from float rounding.
            extraWidth = (width - leftPadding) - xStep * timeLabels.size();
            baseline = height - bottomPadding;
            // Uses the same 20 px top margin as yStep, so 100% maps to y = 20 and the label steps
            // match the level steps.
            yScale = (baseline - 20) / 100.0f;
            measured = true;
        }
    }
}
