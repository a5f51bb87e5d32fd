/*
 * Shrinks a view to nothing while fading it out, then reports the end. start builds a fresh
 * AnimatorSet that runs scale X, scale Y and alpha from 1 to 0 together, waiting startDelay and
 * lasting duration, and cancel stops the set from the last start. duration, startDelay and
 * listener are read only inside start, so they must be set before calling it; IconAnimator.stop
 * cancels through cancel and then puts the view back to full size.
 */
package modules.anim.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 扫描图标动画：等待 startDelay 后在 duration 内缩小并淡出，结束时回调 listener
 */
public class IconAnimation {
    public final IconAnimator animator;
    public final View view;
    public long duration;
    public long startDelay;
    public OnEndListener listener;
    public AnimatorSet set;

    public IconAnimation(IconAnimator animator, View view) {
        this.animator = animator;
        this.view = view;
    }

    public void start() {
        set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0F, 0.0F),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0F, 0.0F),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1.0F, 0.0F));
        set.setDuration(duration);
        set.setStartDelay(startDelay);
        set.addListener(new AnimatorListenerAdapter() {
            // Needed because an AnimatorSet that is cancelled still calls onAnimationEnd right
            // after onAnimationCancel.
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled animation (stop) does not report its end.
                if (!cancelled && listener != null) {
                    listener.onEnd();
                }
            }
        });
        set.start();
    }

    public void cancel() {
        if (set != null) {
            set.cancel();
        }
    }

    public abstract static class OnEndListener {
        public abstract void onEnd();
    }
}
