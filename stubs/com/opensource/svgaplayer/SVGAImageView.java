/*
 * Stand-in for the SVGA player library (com.opensource.svgaplayer), which is not served. The view
 * plays an SVGADrawable frame by frame at the movie's frame rate on the main looper, reports each
 * frame, repeats for its loops (0: without end) and then reports that it finished. Like the
 * library's view it can take its movie from the layout: app:source (an asset), app:autoPlay,
 * app:loopCount, app:clearsAfterStop.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Arrays;

/**
 * Moves the SVGADrawable's frame one step per main-looper tick, wraps to frame 0 after each pass,
 * and stops and calls onFinished once a positive loops count is reached.
 */
public class SVGAImageView extends ImageView {
    public boolean clearsAfterStop = true;
    private int loops;
    private SVGACallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::nextFrame;
    private int loopsPlayed;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] names = {"autoPlay", "clearsAfterStop", "loopCount", "source"};
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        TypedArray values = context.obtainStyledAttributes(attrs, sorted);
        boolean autoPlay = values.getBoolean(Arrays.binarySearch(sorted, ids[0]), true);
        clearsAfterStop = values.getBoolean(Arrays.binarySearch(sorted, ids[1]), true);
        loops = values.getInt(Arrays.binarySearch(sorted, ids[2]), 0);
        String source = values.getString(Arrays.binarySearch(sorted, ids[3]));
        values.recycle();
        if (source != null) {
            new SVGAParser(context).decodeFromAssets(source, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    setImageDrawable(new SVGADrawable(videoItem));
                    if (autoPlay) {
                        startAnimation();
                    }
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * Plays the movie that the SVGADrawable set on this view holds, from its first frame.
     */
    public void startAnimation() {
        SVGADrawable drawable = movie();
        if (drawable == null) {
            return;
        }
        handler.removeCallbacks(tick);
        drawable.currentFrame = 0;
        loopsPlayed = 0;
        invalidate();
        // At 20 fps a tick comes every 50 ms.
        handler.postDelayed(tick, 1000L / drawable.videoItem.fps);
    }

    public void pauseAnimation() {
        handler.removeCallbacks(tick);
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(tick);
        if (clear) {
            setImageDrawable(null);
        }
    }

    private SVGADrawable movie() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    private void nextFrame() {
        SVGADrawable drawable = movie();
        if (drawable == null) {
                return;
        }
        int frames = drawable.videoItem.frames;
        if (drawable.currentFrame + 1 < frames) {
            drawable.currentFrame++;
        } else {
            loopsPlayed++;
            if (loops > 0 && loopsPlayed >= loops) {
                stopAnimation(clearsAfterStop);
                if (callback != null) {
                    callback.onFinished();
                }
                return;
            }
            drawable.currentFrame = 0;
            if (callback != null) {
                callback.onRepeat();
            }
        }
        invalidate();
        if (callback != null) {
            callback.onStep(drawable.currentFrame, (drawable.currentFrame + 1d) / frames);
        }
        handler.postDelayed(tick, 1000L / drawable.videoItem.fps);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }
}
