/*
 * Drives a MemoryView's arc during an animation. On each frame it copies the animated value into
 * the view's sweepAngle field and asks the view to redraw.
 */
package app.widget;

import android.animation.ValueAnimator;

import com.obtevo.dailycleaner.widget.MemoryView;

public final class MemoryAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final MemoryView view;

    public MemoryAnimatorListener(MemoryView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator, such as one built with ValueAnimator.ofFloat; an
        // integer animator would throw ClassCastException here.
        view.sweepAngle = (float) animation.getAnimatedValue();
        // invalidate schedules a redraw so the new angle is drawn on the next frame.
        view.invalidate();
    }
}
