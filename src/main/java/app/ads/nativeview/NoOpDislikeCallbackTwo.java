/*
 * Dislike interaction callback whose three methods are empty, so selections, cancellations and
 * refusals are ignored.
 */
package app.ads.nativeview;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class NoOpDislikeCallbackTwo implements TTAdDislike.DislikeInteractionCallback {
    @Override
    public void onSelected(int i, String s) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}
