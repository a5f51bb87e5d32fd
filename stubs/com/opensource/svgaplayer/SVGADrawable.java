/*
 * Stand-in for the SVGA player library (com.opensource.svgaplayer), which is not served: draws a
 * plain placeholder in place of the movie's sprites, a disc that fills up with the frames.
 */
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a full track circle, then a fill disc whose radius is the played share of frames: with 10
 * frames, frame 0 fills a tenth.
 */
public class SVGADrawable extends Drawable {
    public final SVGAVideoEntity videoItem;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    int currentFrame;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        track.setColor(0xFFB0BEC5);
        fill.setColor(0xFF1E88E5);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, track);
        float share = (currentFrame + 1f) / videoItem.frames;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius * share, fill);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) videoItem.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) videoItem.height;
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        track.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        track.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
