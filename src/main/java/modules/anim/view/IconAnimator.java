package modules.anim.view;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 扫描图标动画管理：记录已启动的 IconAnimation，stop 时取消某个 View 上的动画并还原它
 */
public class IconAnimator {
    public final Activity activity;
    public final List<IconAnimation> animations = new ArrayList<>();

    public IconAnimator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Cancels and forgets every animation of this view and restores its scale and alpha, so the
     * next icon shown in the same view starts from full size.
     */
    public void stop(View view) {
        Iterator<IconAnimation> iterator = animations.iterator();
        while (iterator.hasNext()) {
            IconAnimation animation = iterator.next();
            if (animation.view == view) {
                animation.cancel();
                iterator.remove();
            }
        }
        view.setScaleX(1.0F);
        view.setScaleY(1.0F);
        view.setAlpha(1.0F);
    }
}
