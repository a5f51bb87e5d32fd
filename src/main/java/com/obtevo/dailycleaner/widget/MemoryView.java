/*
 * Draws a small circular gauge: a dark full-circle track with a rounded, gradient-coloured arc
 * over it. The gradient's two colours come from styled attributes at indexes 0 and 1, falling back
 * to white. onDraw draws the arc from the sweepAngle field, and animateSweep runs a two-second
 * bounce animation from 0 to 360 times the given ratio. The view always measures to a fixed square
 * of 48dp plus one stroke width.
 */
package com.obtevo.dailycleaner.widget;

import app.net.ads.PermissionUtils;
import app.attr.AttrIds;
import app.widget.MemoryAnimatorListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;

import androidx.annotation.Nullable;

public class MemoryView extends View {
    public float sweepAngle;
    public final RectF arcBounds;
    public final int size;
    public final int radius;
    public final float centerY;
    public final Paint progressPaint;
    public final Paint trackPaint;

    public MemoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrIds);
        int startColor = typedArray.getColor(0, Color.WHITE);
        int endColor = typedArray.getColor(1, Color.WHITE);
        typedArray.recycle();

        // Insetting arcBounds by half the stroke width keeps the whole stroke inside the
        // size-by-size square.
        int pxW = PermissionUtils.dpToPxInt(context, 5);
        float start = pxW / 2f;
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(pxW);
        trackPaint.setColor(Color.parseColor("#1E2C4D"));
        trackPaint.setStyle(Paint.Style.STROKE);
        progressPaint = new Paint();
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(startColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(pxW);
        int dpToPxInt = PermissionUtils.dpToPxInt(context, 48);
        size = pxW + dpToPxInt;
        centerY = size / 2f;
        // The gradient runs from the top to the vertical centre, and CLAMP holds endColor over the
        // lower half.
        progressPaint.setShader(new LinearGradient(0, 0, 0, centerY, startColor, endColor, Shader.TileMode.CLAMP));
        // Half of the 48dp box, so the circle and the arc share one radius and one centre at size
        // / 2.
        radius = dpToPxInt / 2;
        arcBounds = new RectF(start, start, start + dpToPxInt, start + dpToPxInt);
    }

    public void animateSweep(float ratio) {
        // For example, ratio 0.25 animates the target to 90 degrees.
        ValueAnimator sweepAnimator = ValueAnimator.ofFloat(0, 360 * ratio);
        sweepAnimator.setInterpolator(new BounceInterpolator());
        sweepAnimator.addUpdateListener(new MemoryAnimatorListener(this));
        sweepAnimator.setDuration(2000);
        sweepAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawCircle(size / 2f, centerY, radius, trackPaint);
        // Starts at 12 o'clock (270 degrees), and the negative sweep draws counter-clockwise.
        canvas.drawArc(arcBounds, 270, -sweepAngle, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The incoming specs are ignored; the size is always fixed.
        setMeasuredDimension(size, size);
    }

}
