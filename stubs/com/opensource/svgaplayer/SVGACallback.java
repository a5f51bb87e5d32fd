/*
 * Stand-in for the SVGA player library (com.opensource.svgaplayer), which is not served: what an
 * SVGAImageView reports while it plays.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    /**
     * The last frame of the last loop was shown.
     */
    void onFinished();

    default void onRepeat() {
    }

    void onStep(int frame, double percentage);
}
