/*
 * Full-screen frame with a close control that holds a rendered MoPub native ad: setMopubAdView
 * swaps the ad in, and shouldShow reports whether one is present.
 */
package app.sdk.ads.core.platform.mopub.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.obtevo.dailycleaner.R;

import core.lib.ads.display.activity.AdActivityHost;
import ui.closeview.CloseView;

/**
 * Full-screen frame for a rendered MoPub native ad, with a close button.
 */
public class MoPubAdView extends CloseView {
    public FrameLayout adContainer;

    public MoPubAdView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.mopub_ad_view;
    }

    @Override
    public void initViews() {
        adContainer = findViewById(R.id.ad_container);
        // The click casts closeListener to AdActivityHost to finish its activity, so the listener
        // must be that type; with none set, the click does nothing.
        findViewById(R.id.eq).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    ((AdActivityHost) closeListener).activity.finish();
                }
            }
        });
    }

    @Override
    public boolean shouldShow() {
        // True once setMopubAdView has put a view into the container.
        return adContainer.getChildCount() > 0;
    }

    /**
     * Replaces what the frame showed with the rendered ad.
     */
    public void setMopubAdView(View adView) {
        // Clearing first means repeated calls leave only the latest ad in the frame.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
