/*
 * Draws a battery fill as two waves clipped to a dark rounded rectangle. The drawing goes into an
 * off-screen bitmap, which is then copied onto the view. onMeasure sizes the bitmap and the wave
 * count, so it must run before onDraw. animateLevel starts a repeating FillAnimation whose frames
 * raise level toward targetLevel / maxLevel and shift waveOffset. Each frame invalidates the view,
 * and onDraw rebuilds both wave paths in one shared Path.
 */
package com.obtevo.dailycleaner.popups.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.Nullable;

import app.net.ads.PermissionUtils;

public class BatteryView extends View implements Animation.AnimationListener {
    //用于缓存作图Bitmap
    public Bitmap bitmap;
    /**
     * Exists only after onMeasure has seen a positive size; onDraw writes through it without a
     * check.
     */
    public Canvas bitmapCanvas;

    public boolean initialized = false;
    public int viewWidth;

    public int viewHeight;
    //半波长
    public float waveWidth;
    //波峰高度
    public float waveHeight;
    //波之间各节点横坐标偏移量，用于波在水平方向上移动
    public float waveOffset = 0f;
    //波峰个数
    public int segmentCount;
    //当前电池电量
    public float level;
    //当前将要达到的电池电量，也是动画将要播放到的电量
    public float targetLevel;

    /**
     * Divisor that turns targetLevel into the fraction stored in level; targetLevel 60 gives 0.6.
     */
    public float maxLevel;
    //水底颜色画笔
    public Paint bgPaint;
    //上方波浪画笔
    public Paint frontWavePaint;
    //下方波浪画笔
    public Paint backWavePaint;
    //绘图边界
    public RectF rect;
    //波浪绘图路径
    public Path wavePath;
    //波浪动画
    public FillAnimation animation;

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        //初始化常用变量
        waveWidth = PermissionUtils.dpToPxInt(context, 75);
        waveHeight = PermissionUtils.dpToPxInt(context, 30);
        targetLevel = 0;
        maxLevel = 100;
        //参数设定完毕，开始构造画笔
        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#1A2746"));
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeWidth(PermissionUtils.dpToPxInt(context, 5));
        bgPaint.setStyle(Paint.Style.FILL);
        //初始化边界
        rect = new RectF();
        //利用图像叠加模式，构造两个前后波浪绘制的对象
        frontWavePaint = new Paint();
        // SRC_IN keeps the wave only where the rounded rectangle has already been drawn in the
        // bitmap, so the front wave takes that outline.
        frontWavePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        frontWavePaint.setAntiAlias(true);
        frontWavePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        backWavePaint = new Paint();
        backWavePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // SRC_ATOP draws the back wave only over pixels that already exist, layering it on the
        // background and front wave inside the same outline.
        backWavePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        backWavePaint.setAntiAlias(true);
        //准备好放波Path
        wavePath = new Path();
        //构造波浪动画
        animation = new FillAnimation();
    }


    @Override
    public void onDraw(Canvas canvas) {
        //绘制背景图像
        bitmapCanvas.drawRoundRect(rect,PermissionUtils.dpToPxInt(getContext(), 12),PermissionUtils.dpToPxInt(getContext(), 12), bgPaint);
        //绘制上面的水
        bitmapCanvas.drawPath(updateFrontWavePath(), frontWavePaint);
        //绘制下面的水
        bitmapCanvas.drawPath(updateBackWavePath(), backWavePaint);
        //将位图移动到控件上
        canvas.drawBitmap(bitmap, 0,0, null);
    }

    private Path updateFrontWavePath(){
        wavePath.reset();
        // The surface sits at viewHeight * (1 - level): level 0.6 in a 200 px view puts it at y =
        // 80.
        wavePath.moveTo(-waveOffset, viewHeight * (1 - level));
        // Each pass adds one wavelength of 2 * waveWidth, a dip then a crest. With viewWidth 300
        // and waveWidth 75, segmentCount is 2, giving 4 passes and 600 px, so the path still spans
        // the view when shifted left by the largest offset of 300.
        for(int i = 0; i < segmentCount * 2; i++){
            wavePath.rQuadTo(waveWidth / 2, waveHeight, waveWidth, 0);
            wavePath.rQuadTo(waveWidth / 2, -waveHeight, waveWidth, 0);
        }
        wavePath.lineTo(viewWidth, viewHeight);
        wavePath.lineTo(0, viewHeight);
        wavePath.lineTo(0, viewHeight * (1 - level));
        wavePath.close();
        return wavePath;
    }

    private Path updateBackWavePath(){
        // Amplitude is dpToPxInt(10) lower than the front wave's.
        float offsetH = waveHeight - PermissionUtils.dpToPxInt(getContext(), 10);
        wavePath.reset();
        // Starts at the right edge and runs leftward, so as waveOffset grows this wave moves right
        // while the front one moves left.
        wavePath.moveTo(viewWidth + waveOffset, viewHeight * (1 - level));
        for(int i = 0; i < segmentCount * 2; i++){
            wavePath.rQuadTo(-waveWidth / 2, offsetH, -waveWidth, 0);
            wavePath.rQuadTo(-waveWidth / 2, -offsetH, -waveWidth, 0);
        }
        wavePath.lineTo(0, viewHeight);
        wavePath.lineTo(viewWidth, viewHeight);
        wavePath.lineTo(viewWidth, viewHeight * (1 - level));
        wavePath.close();
        return wavePath;
    }

    /**
     * duration is the length of one wave cycle, and the fill climbs toward targetLevel during the
     * first cycle. targetLevel uses the same units as maxLevel, 0 to 100.
     */
    public void animateLevel(float targetLevel, int duration){
        this.targetLevel = targetLevel;
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(duration);
        animation.setAnimationListener(this);
        startAnimation(animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Once the fill equals the target fraction exactly, later cycles take 7500 ms, which slows
        // the wave.
        if(level == targetLevel / maxLevel){
            this.animation.setDuration(7500);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        rect.left = 0;
        rect.top = 0;
        rect.right = viewWidth;
        rect.bottom = viewHeight;
        // Number of full wavelengths (2 * waveWidth each) needed to span the width, rounded up;
        // the division is done in float because waveWidth is a float.
        segmentCount = (int)(Math.ceil(viewWidth / waveWidth / 2));
        //在onMeasure中初始化位图和位图画布，切勿在构造函数内初始化，控件的大小参数还不准确
        if((!initialized || bitmap.getWidth() != viewWidth || bitmap.getHeight() != viewHeight)
                && viewWidth > 0 && viewHeight > 0){
            // The bitmap is recreated only when none exists yet or the size has changed, and only
            // for a positive size, since createBitmap rejects zero.
            initialized = true;
            bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
        }
    }

    public class FillAnimation extends Animation{

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if(level < targetLevel / maxLevel){
                // Scales the ramp to the target fraction: halfway through a cycle toward 60 of
                // 100, level becomes 0.3.
                level = interpolatedTime * targetLevel / maxLevel;
            }
            // Over one cycle the offset travels 2 * segmentCount * waveWidth, a whole number of
            // wavelengths, so the wave lines up again when the animation repeats.
            waveOffset = interpolatedTime * segmentCount * waveWidth * 2;
            invalidate();
        }
    }
}
