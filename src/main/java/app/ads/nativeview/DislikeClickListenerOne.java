/*
 * Click handler that opens the wrapped TTAdDislike's dialog on each click; with a null dislike
 * every click does nothing.
 */
package app.ads.nativeview;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeClickListenerOne implements View.OnClickListener {
    public final TTAdDislike dislike;

    public DislikeClickListenerOne(TTAdDislike dislike) {
        this.dislike = dislike;
    }
    @Override
    public void onClick(View v) {
        if (dislike != null) dislike.showDislikeDialog();
    }
}
