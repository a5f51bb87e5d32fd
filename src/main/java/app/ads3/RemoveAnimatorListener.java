/*
 * Forwards a removal's start and end to CustomItemAnimator; dispatchRemoveFinished runs only after
 * the row has slid off, so RecyclerView detaches it after the animation.
 */
package app.ads3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.RecyclerView;

public class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final CustomItemAnimator animator;
    public final RecyclerView.ViewHolder holder;

    public RemoveAnimatorListener(CustomItemAnimator animator, RecyclerView.ViewHolder holder) {
        this.animator = animator;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.dispatchRemoveStarting(holder);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.dispatchRemoveFinished(holder);
        // Same check as for moves, since both kinds share the animator's queues.
        if (!animator.isRunning()) {
            animator.dispatchAnimationsFinished();
        }
    }
}
