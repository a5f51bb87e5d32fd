/*
 * Animates RecyclerView row removals by sliding rows left and row moves by sliding them back into
 * place, and finishes adds and changes at once. animateRemove and animateMove only queue holders;
 * runPendingAnimations starts one ObjectAnimator per queued holder and empties both queues.
 * RemoveAnimatorListener and MoveAnimatorListener report each start and end back here.
 */
package app.ads3;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.ads.util.AdManager;

import java.util.ArrayList;
import java.util.List;

//消去动画
public class CustomItemAnimator extends SimpleItemAnimator {
    public List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    public List<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();

    @Override
    public void runPendingAnimations() {
        if (!pendingRemovals.isEmpty()) {
            for (RecyclerView.ViewHolder holder : pendingRemovals) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(holder.itemView, "TranslationX", 0f, -1000f);
                // 300 ms when the stored key_is_vip flag is true, 600 ms otherwise.
                animator.setDuration(AdManager.getBoolean("key_is_vip") ? 300 : 600);
                animator.addListener(new RemoveAnimatorListener(this, holder));
                animator.start();
            }
            // Because the queue is cleared here, isRunning only sees holders queued after this
            // call, and the listeners' end checks rely on that.
            pendingRemovals.clear();
        }

        if (!pendingMoves.isEmpty()) {
            for (RecyclerView.ViewHolder holder : pendingMoves) {
                View view = holder.itemView;
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0);
                animator.setDuration(AdManager.getBoolean("key_is_vip") ? 300 : 600);
                animator.addListener(new MoveAnimatorListener(this, holder));
                animator.start();
            }
            pendingMoves.clear();
        }
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        //不用
        dispatchAddFinished(holder);
        // False tells RecyclerView that no pending animation was queued for this holder.
        return false;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Shifts the view back to where it was: moving from y=300 to y=100 sets translationY to
        // 200, which the animator later takes to 0.
        holder.itemView.setTranslationY(fromY - toY);
        pendingMoves.add(holder);
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // Changes are not animated: both holders are finished at once.
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;  // 不需要处理
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // 不需要处理
    }

    @Override
    public void endAnimations() {
        // 不需要处理
    }

    @Override
    public boolean isRunning() {
        // Reports only queued, unstarted work, not animators that are already playing.
        return !pendingRemovals.isEmpty() || !pendingMoves.isEmpty();
    }
}
