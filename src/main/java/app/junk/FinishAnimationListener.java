package app.junk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityJunkBinding;
import com.obtevo.dailycleaner.junk.JunkActivity;
import com.obtevo.dailycleaner.junk.JunkResultActivity;

public class FinishAnimationListener extends AnimatorListenerAdapter {
    public final JunkActivity activity;

    public FinishAnimationListener(JunkActivity junkActivity) {
        this.activity = junkActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Nothing is loaded or shown once the activity is finishing.
        if (!this.activity.isFinishing()) {
            ((ActivityJunkBinding) this.activity.binding).finishSvga.setVisibility(0);
            // The view is made visible before finish.svga is loaded.
            new c.i.a.j(this.activity).c("finish.svga", new c.i.a.j.d_2() {
                @Override
                public void onError() {
                }

                @Override
                public void y0(c.i.a.q videoItem) {
                    // Loops is set to 1, so the animation plays a single time.
                    c.i.a.f_2 drawable = new c.i.a.f_2(videoItem);
                    ((ActivityJunkBinding) FinishAnimationListener.this.activity.binding).finishSvga.setImageDrawable(drawable);
                    ((ActivityJunkBinding) FinishAnimationListener.this.activity.binding).finishSvga.setLoops(1);
                    ((ActivityJunkBinding) FinishAnimationListener.this.activity.binding).finishSvga.e();
                    ((ActivityJunkBinding) FinishAnimationListener.this.activity.binding).finishSvga.setCallback(new c.i.a.d_2() {
                        @Override
                        public void v() {
                            // Show the loaded ad if there is one, otherwise go straight to the result screen
                            if (FinishAnimationListener.this.activity.loadedAd != null) {
                                // The counter goes up before the ad is shown. This branch returns
                                // without launching the result screen or finishing.
                                CleanerApplication.adShowCount++;
                                FinishAnimationListener.this.activity.loadedAd.c(FinishAnimationListener.this.activity);
                                return;
                            }
                            // Launched before finish() is called, so the start comes from a live
                            // activity.
                            FinishAnimationListener.this.activity.launchActivity(JunkResultActivity.class);
                            FinishAnimationListener.this.activity.finish();
                        }

                        @Override
                        public void f0() {
                        }

                        @Override
                        public void X(int frame, double percentage) {
                        }
                    });
                }
            });
        }
    }
}
