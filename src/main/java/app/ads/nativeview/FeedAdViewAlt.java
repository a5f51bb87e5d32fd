/*
 * Card view that binds one TTFeedAd to its public view fields, using layout d5. bindAd hooks the
 * dislike dialog to coverImage, registers the card for SDK interaction through a
 * FeedAdClickForwarderAlt, then fills the texts, icon and action button. Outside code must assign
 * activity and every view field first, as bindAd uses them without null checks.
 */
package app.ads.nativeview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ads.callback.AdEventCallback;
import app.text.helper.TextHelper;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.obtevo.dailycleaner.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import ui.closeview.CloseView;

public class FeedAdViewAlt extends CloseView {
    public Activity activity;
    public ImageView coverImage;
    public ImageView iconImage;
    public TextView titleText;
    public TextView sourceText;
    public TextView descriptionText;
    public Button actionButton;
    public FrameLayout adContainer;
    public ImageView closeImage;

    public FeedAdViewAlt(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.d5;
    }

    @Override
    public boolean shouldShow() {
        return false;
    }

    @Override
    public void initViews() {

    }

    /**
     * ad must be non-null; a null listener is allowed because FeedAdClickForwarderAlt skips calls
     * to it.
     */
    public final void bindAd(TTFeedAd ad, AdEventCallback listener) {
        final TTAdDislike dislike = ad.getDislikeDialog(activity);

        // The empty callback is set only if a dialog was returned; a null dislike reaches
        // DislikeClickListenerSix, which then ignores cover clicks.
        if (dislike != null) {
            ad.getDislikeDialog(activity).setDislikeInteractionCallback(new NoOpDislikeCallbackSix());
        }
        coverImage.setOnClickListener(new DislikeClickListenerSix(dislike));

        ArrayList<View> clicked = new ArrayList<>();
        // This card is the only view in the clicked list.
        clicked.add(this);

        ArrayList<View> baseViews = new ArrayList<>();
        // creatives is whatever TextHelper.addAndCreateList returns for baseViews and
        // actionButton, then adContainer is added to it.
        ArrayList<View> creatives = TextHelper.addAndCreateList(baseViews, actionButton);
        creatives.add(adContainer);

        ad.registerViewForInteraction(this, creatives, clicked, baseViews, coverImage, new FeedAdClickForwarderAlt(listener));

        titleText.setText(ad.getTitle());
        descriptionText.setText(ad.getDescription());
        // A null source shows Ad Source; any other value is shown unchanged.
        sourceText.setText(ad.getSource() == null ? "Ad Source" : ad.getSource());

        TTImage icon = ad.getIcon();
        // The icon is fetched by Glide only for a non-null, valid image; otherwise iconImage is
        // not touched.
        if (icon != null && icon.isValid()) {
            Glide.with(activity)
                    .load(icon.getImageUrl())
                    .into(iconImage);
        }

        // Action button label by the ad's interaction type; hidden for other types
        switch (ad.getInteractionType()) {
            // Example: type 2 or 3 labels the button view, 4 Download, 5 call; any other value
            // hides the button with GONE.
            case 2:
            case 3:
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("view");
                break;
            case 4:
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("Download");
                break;
            case 5:
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("call");
                break;

            default:
                actionButton.setVisibility(View.GONE);
                break;
        }
    }
}
