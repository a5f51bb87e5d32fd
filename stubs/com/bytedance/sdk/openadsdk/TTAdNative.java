/*
 * Stand-in for the Pangle SDK (not served here, no ad server): loads feed ads. A load answers later
 * on the main thread with one plain placeholder feed ad (large-image mode 3; texts "Ad" and the code
 * id; icon and image a grey colour resource Glide loads), or, when a test has set TTAdSdk.noFill,
 * "no fill" (code 20001) through onError. Its registered views report a tap as a click and the
 * container's first showing as a show.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private static final TTImage GREY = new TTImage("android.resource://android/color/darker_gray");

    public void loadFeedAd(AdSlot slot, final FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TTAdSdk.noFill) {
                listener.onError(20001, "no fill");
            } else {
                listener.onFeedAdLoad(Collections.singletonList(placeholder("Ad " + slot.codeId)));
            }
        });
    }

    private static TTFeedAd placeholder(final String text) {
        return new TTFeedAd() {
            @Override
            public String getTitle() {
                return text;
            }

            @Override
            public String getDescription() {
                return text;
            }

            @Override
            public String getSource() {
                return text;
            }

            @Override
            public TTImage getIcon() {
                return GREY;
            }

            @Override
            public List<TTImage> getImageList() {
                return Collections.singletonList(GREY);
            }

            @Override
            public int getInteractionType() {
                return 3;
            }

            @Override
            public int getImageMode() {
                return 3;
            }

            @Override
            public Bitmap getAdLogo() {
                return null;
            }

            @Override
            public TTAdDislike getDislikeDialog(Activity activity) {
                return null;
            }

            @Override
            public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                    List<View> directDownloadViews, View dislikeView, AdInteractionListener listener) {
                for (View view : clickViews) {
                    view.setOnClickListener(v -> listener.onAdClicked(v, this));
                }
                for (View view : creativeViews) {
                    view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
                }
                container.post(() -> listener.onAdShow(this));
            }

            @Override
            public View getAdView() {
                return null;
            }
        };
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}
