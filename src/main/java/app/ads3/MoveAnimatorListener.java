/*
 * Forwards a move animation's start and end to CustomItemAnimator, so RecyclerView learns each
 * row's move state.
 */
package app.ads3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.RecyclerView;

public class MoveAnimatorListener extends AnimatorListenerAdapter {
    public final CustomItemAnimator animator;
    public final RecyclerView.ViewHolder holder;

    public MoveAnimatorListener(CustomItemAnimator animator, RecyclerView.ViewHolder holder) {
        this.animator = animator;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.dispatchMoveStarting(holder);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.dispatchMoveFinished(holder);
        // Once nothing is queued, the end of this move also signals that all item animations have
        // finished.
        if (!animator.isRunning()) {
            animator.dispatchAnimationsFinished();
        }
    }
}
