/*
 * Shows a Facebook native ad in a closable view. initViews finds the child views, and
 * setNativeAdView fills them from the ad and registers the click views chosen by setViewClickArea.
 * shouldShow may freeze those clicks until a ClickableReenabler restores them. clickableViews is
 * shared state: each setNativeAdView rebuilds it and setAdViewClickable toggles it, so initViews
 * must run before an ad is set.
 */
package ads.facebook;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.obtevo.dailycleaner.R;

import java.util.ArrayList;
import java.util.List;

import app.base.common.sdk.ads.utils.AdUtils;
import app.ads.callback.AdTag;
import core.lib.ads.display.activity.AdActivityHost;

public class FbNativeAdView extends BaseNativeAdView {
    public static final int ZERO = 0;
    public List<View> clickableViews = new ArrayList<>();
    public NativeAdLayout adContainer;
    public LinearLayout optionsContainer;
    public MediaView iconView;
    public TextView titleView;
    public MediaView mediaView;
    public TextView bodyView;
    public Button ctaButton;

    public FbNativeAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * Static entry point for ClickableReenabler, which can reach the private setAdViewClickable
     * only through this method.
     */
    public static void enableClicks(FbNativeAdView adView, boolean clickable) {
        adView.setAdViewClickable(clickable);
    }

    private void setAdViewClickable(boolean clickable) {
        for (int i = 0; i < clickableViews.size(); i++) {
            clickableViews.get(i).setClickable(clickable);
        }
    }

    /**
     * Rebuilds clickableViews. When the chance check passes, getClickArea() is read as a bit mask:
     * 1 adds the CTA button, 2 the icon, 4 the media view, 8 the title and body, and 15 all five.
     * For example, 5 gives the CTA button and the media view, and 0 gives none. When the check
     * fails, only the CTA button is used.
     */
    private void setViewClickArea(NativeAd nativeAd) {
        clickableViews.clear();
        int clickMode = getClickArea();
        if (AdUtils.isChanceHit(getClickAreaChance())) {
            if (clickMode == 15) {
                // 全部
                clickableViews.add(ctaButton);
                clickableViews.add(iconView);
                clickableViews.add(mediaView);
                clickableViews.add(titleView);
                clickableViews.add(bodyView);
            } else {
                if ((clickMode & 1) == 1) {
                    // 增加ctaButton点击区
                    clickableViews.add(ctaButton);
                }

                if ((clickMode & 2) == 2) {
                    // 增加iconView点击区
                    clickableViews.add(iconView);
                }

                if ((clickMode & 4) == 4) {
                    // 增加mediaView点击区
                    clickableViews.add(mediaView);
                }

                if ((clickMode & 8) == 8) {
                    // 增加标题和正文点击区
                    clickableViews.add(titleView);
                    clickableViews.add(bodyView);
                }
            }
        } else {
            // 仅cta
            clickableViews.add(ctaButton);
        }
        nativeAd.registerViewForInteraction(adContainer, mediaView, iconView, clickableViews);
    }

    @Override
    public void initViews() {
        // The close view is optional. When it is found, tapping it finishes the activity of the
        // close listener, which must be an AdActivityHost for the cast to succeed.
        View closeView = findViewById(R.id.eq);
        if (closeView != null)
            closeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdTag listener = FbNativeAdView.this.closeListener;
                    if (listener != null) {
                        ((AdActivityHost) listener).activity.finish();
                    }
                }
            });

        adContainer = findViewById(R.id.no);
        optionsContainer = findViewById(R.id.b6);
        iconView = findViewById(R.id.np);
        titleView = findViewById(R.id.nv);
        mediaView = findViewById(R.id.ns);
        bodyView = findViewById(R.id.nm);
        ctaButton = findViewById(R.id.nn);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.c3;
    }

    @Override
    public void setNativeAdView(NativeAd nativeAd) {
        // Detaches the ad from any views registered earlier, so the same view can be filled again.
        nativeAd.unregisterView();

        // Add the Ad choices icon
        AdOptionsView adOptionsView = new AdOptionsView(AdUtils.context, nativeAd, adContainer);
        // Clearing first leaves a single AdChoices view when the view is refilled.
        optionsContainer.removeAllViews();
        optionsContainer.addView(adOptionsView, ZERO);

        // Create native UI using the ad metadata.
        ctaButton.setText(nativeAd.getAdCallToAction());
        // INVISIBLE, unlike GONE, keeps the button's space in the layout when the ad has no call
        // to action.
        ctaButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(nativeAd.getAdvertiserName());
        bodyView.setText(nativeAd.getAdBodyText());

        // Register the click area views for interaction.
        setViewClickArea(nativeAd);
    }

    @Override
    public boolean shouldShow() {

        // getFrozenTime() is in seconds. A value of 3 disables every click view now and posts a
        // ClickableReenabler to run 3000 ms later; zero or less enables them at once.
        int frozenSeconds = getFrozenTime();
        if (frozenSeconds > 0) {
            setAdViewClickable(false);
            new Handler().postDelayed(new ClickableReenabler(this), frozenSeconds * 1000);
        } else {
            setAdViewClickable(true);
        }

        // Marks each view with the ad component it shows.
        NativeAdBase.NativeComponentTag.tagView(iconView, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(titleView, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(bodyView, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(ctaButton, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
        return true;
    }
}
