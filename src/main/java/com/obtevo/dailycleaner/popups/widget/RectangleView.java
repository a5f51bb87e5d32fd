/*
 * Strokes a white rounded-rectangle outline around the whole view, with the same dpToPxInt(12)
 * corners as BatteryView's background. onMeasure refreshes the bounds on each pass from the
 * measured size, and onDraw strokes them.
 */
package com.obtevo.dailycleaner.popups.widget;

import app.net.ads.PermissionUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class RectangleView extends View {


    //矩形画笔
    public final Paint strokePaint;
    //绘制边界
    public final RectF rect;

    public RectangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        //初始化剩余部分，线矩形画笔
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(PermissionUtils.dpToPxInt(context, 5));
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        //都初始化完毕，准备画外部边界
        rect = new RectF();
    }


    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, PermissionUtils.dpToPxInt(getContext(), 12),PermissionUtils.dpToPxInt(getContext(), 12), strokePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Bounds follow the measure specs on every pass, so the outline tracks resizes, unlike
        // LineView, which measures only once.
        int  viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        rect.top = 0;
        rect.left = 0;
        rect.right = viewWidth;
        rect.bottom = viewHeight;
    }
}
