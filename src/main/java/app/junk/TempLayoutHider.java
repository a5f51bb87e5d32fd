/*
 * Hides the junk screen's temp-files row when the animation it listens to ends.
 */
package app.junk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.obtevo.dailycleaner.junk.JunkActivity;

public class TempLayoutHider extends AnimatorListenerAdapter {
    public final JunkActivity activity;

    public TempLayoutHider(JunkActivity junkActivity) {
        this.activity = junkActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Using GONE rather than INVISIBLE also frees the row's space in the layout.
        this.activity.binding.itemJunk.tempLayout.setVisibility(View.GONE);
    }
}
