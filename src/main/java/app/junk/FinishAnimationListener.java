/*
 * When an animator ends, plays a one-shot SVGA animation from the assets on the junk screen and
 * then leaves that screen. If decoding fails, it opens the result screen and finishes at once.
 * After a successful playback, it shows the activity's loaded ad if there is one, and otherwise
 * opens the result screen and finishes. All the state it reads and changes lives on the activity
 * passed to the constructor.
 */
package app.junk;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.junk.JunkActivity;
import com.obtevo.dailycleaner.junk.JunkResultActivity;

public class FinishAnimationListener extends AnimatorListenerAdapter {
    public final JunkActivity activity;

    public FinishAnimationListener(JunkActivity junkActivity) {
        this.activity = junkActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Does nothing if the activity is already finishing, so nothing is decoded or shown for a
        // screen that is going away.
        if (!this.activity.isFinishing()) {
            this.activity.binding.finishSvga.setVisibility(View.VISIBLE);
            // Decoding reports back through one of the two callbacks below, and that callback
            // decides how the screen is left.
            new SVGAParser(this.activity).decodeFromAssets("finish.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    FinishAnimationListener.this.activity.openActivity(JunkResultActivity.class);
                    FinishAnimationListener.this.activity.finish();
                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    FinishAnimationListener.this.activity.binding.finishSvga.setImageDrawable(drawable);
                    // With one loop, onFinished runs after a single playback, and that drives the
                    // navigation below.
                    FinishAnimationListener.this.activity.binding.finishSvga.setLoops(1);
                    FinishAnimationListener.this.activity.binding.finishSvga.startAnimation();
                    FinishAnimationListener.this.activity.binding.finishSvga.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            // Show the loaded ad if there is one, otherwise go straight to the result screen
                            if (FinishAnimationListener.this.activity.loadedAd != null) {
                                // On this path the activity is not finished here, and adShowCount
                                // rises by one for each show.
                                CleanerApplication.adShowCount++;
                                FinishAnimationListener.this.activity.loadedAd.show(FinishAnimationListener.this.activity);
                                return;
                            }
                            FinishAnimationListener.this.activity.openActivity(JunkResultActivity.class);
                            FinishAnimationListener.this.activity.finish();
                        }

                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                        }
                    });
                }
            });
        }
    }
}
