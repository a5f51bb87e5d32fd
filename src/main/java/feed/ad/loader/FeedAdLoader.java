/*
 * Requests one feed ad for the configured ad unit through the ad SDK and turns it into a card view
 * stored in the inherited view field. loadAd creates the SDK loader, builds a one-ad slot and
 * registers a listener. On success the listener passes the first ad to createAdview, which picks a
 * layout class by the ad's image mode, binds text, images, action button and dislike handling, and
 * registers the card with the ad. The inherited callback, when set, receives onRequest, onFilled
 * or onRequestFailed, and each forwarder built in createAdview is handed the same callback.
 */
package feed.ad.loader;

import app.ads.callback.AdEventCallback;
import app.ads.config.AdConfig;
import app.ads.nativeview.AdBannerCardView;
import app.ads.nativeview.AdImageCardView;
import app.ads.nativeview.AdLargeCardView;
import app.ads.nativeview.AdMediumCardView;
import app.ads.nativeview.AdSmallCardView;
import app.ads.nativeview.NoOpDislikeCallbackTwo;
import app.ads.nativeview.DislikeClickListenerTwo;
import app.ads.nativeview.NativeAdForwarderTwo;
import app.ads.nativeview.FeedAdView;
import app.ads.nativeview.FeedAdViewAlt;
import app.ads.nativeview.NoOpDislikeCallbackFour;
import app.ads.nativeview.DislikeClickListenerFour;
import app.ads.nativeview.NativeAdForwarderThree;
import app.ads.nativeview.NoOpDislikeCallbackSeven;
import app.ads.nativeview.DislikeClickListenerSeven;
import app.ads.nativeview.NativeAdForwarderFive;
import app.ads.nativeview.NoOpDislikeCallbackOne;
import app.ads.nativeview.DislikeClickListenerOne;
import app.ads.nativeview.NativeAdForwarder;
import app.ads.nativeview.NoOpDislikeCallbackFive;
import app.ads.nativeview.DislikeClickListenerFive;
import app.ads.nativeview.NativeAdForwarderFour;
import ui.closeview.CloseView;
import app.net.ads.PermissionUtils;
import app.text.helper.TextHelper;
import ads.mediation.core.model.ad.view.AdView2;
import com.bumptech.glide.Glide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.obtevo.dailycleaner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one feed ad per loadAd call and builds a card view for it, chosen by the ad's image mode.
 * Progress is reported through callback.
 */
public class FeedAdLoader extends AdView2 {

  /**
   * Loader created fresh on every loadAd call; each call replaces the previous instance, and the
   * last one stays reachable here after its request.
   */
  public TTAdNative adNative;

  /**
   * Passes config to the superclass; loadAd later reads the inherited adConfig and does nothing at
   * all when it is null.
   */
  public FeedAdLoader(AdConfig config) {
    super(config);
  }

  /**
   * Creates the loader, asks for one ad on the configured unit and returns at once; the outcome
   * arrives later through the anonymous listener, which updates view and notifies callback. The
   * listener reads the callback field each time it fires, so a callback set or cleared after this
   * call still decides which events are delivered.
   */
  @Override
  public void loadAd(Activity activity) {
    // Without a config there is no ad unit id, so this returns before any request and fires no
    // callback, not even onRequest.
    if (adConfig == null) {
      return;
    }
    // The loader is bound to the activity passed here; createAdview later uses the same activity
    // for inflating layouts, loading images with Glide and obtaining dislike dialogs.
    adNative = TTAdSdk.getAdManager().createAdNative(activity);
    // setAdCount(1) asks for a single ad, which matches onFeedAdLoad reading only index 0.
    AdSlot slot = new AdSlot.Builder()
        .setCodeId(adConfig.adUnitId)
        .setAdCount(1)
        .build();

    adNative.loadFeedAd(slot, new TTAdNative.FeedAdListener() {
      @Override
      public void onError(int i, String s) {
        if (callback != null) {
          callback.onRequestFailed(i, s);
        }
        Log.i("---", TextHelper.startBuilderWith("Adid: ").append(adConfig.adUnitId).append("onError: ").append(i).append(", ").append(s).toString());
      }

      @Override
      public void onFeedAdLoad(List<TTFeedAd> list) {
        // Only the first ad is used; since the slot requests one, further entries would be
        // ignored.
        TTFeedAd ttFeedAd = list.get(0);
        CloseView adView = createAdview(ttFeedAd, activity, callback);
        // unknown image modes leave the current view untouched
        if (adView != null) {
          // The view is assigned before onFilled so that the success handler sees the new
          // card.
          view = adView;
        }
        // onFilled does not depend on adView, so success is reported for every loaded ad,
        // including image modes that produce no card.
        if (callback != null) {
          callback.onFilled();
        }
      }
    });
    // This fires after loadFeedAd returns. If the SDK calls the listener synchronously,
    // onFilled or onRequestFailed would reach the callback before onRequest.
    if (callback != null) {
      callback.onRequest();
    }
  }

  // Builds the layout that fits the ad's image mode; returns null for modes without a layout.
  private CloseView createAdview(TTFeedAd ad, Activity act, AdEventCallback callback) {
    // Each handled case assigns rootView before its break, and the default case returns null
    // directly, so rootView is always set when the final return is reached.
    CloseView rootView;
    // Each case builds a different card class; modes 5 and 15 share one. In modes 2, 3, 4, 16 and
    // 33 the view found under R.id.kk is always the dislike trigger, even though the field holding
    // it differs per case, and R.id.kl holds the icon in every case.
    int mode = ad.getImageMode();
    switch (mode) {
      case 2: {
        // Mode 2 card: the first valid image from the list goes into logoImage, the ad's logo
        // bitmap into closeImage, and no size is forced on any view.
        AdMediumCardView adView0 = new AdMediumCardView(act);
        rootView = adView0;
        adView0.activity = act;
        adView0.titleText = rootView.findViewById(R.id.uu);
        adView0.sourceText = rootView.findViewById(R.id.ut);
        adView0.descriptionText = rootView.findViewById(R.id.us);
        adView0.logoImage = rootView.findViewById(R.id.kq);
        adView0.iconImage = rootView.findViewById(R.id.kl);
        adView0.coverImage = rootView.findViewById(R.id.kk);
        adView0.closeImage = rootView.findViewById(R.id.tt_ad_image_logo);
        adView0.actionButton = rootView.findViewById(R.id.tt_creative_btn);
        // The logo bitmap is loaded only when the ad supplies one; otherwise closeImage is left as
        // inflated.
        Bitmap bitmap = ad.getAdLogo();
        if (bitmap != null) {
          Glide.with(adView0.activity).load(bitmap).into(adView0.closeImage);
        }
        View dislikeView = adView0.coverImage;
        // The click listener on dislikeView is installed whether or not a dialog came back, and it
        // receives the reference from this first call.
        TTAdDislike dislikeDialog = ad.getDislikeDialog(adView0.activity);
        if (dislikeDialog != null) {
          ad.getDislikeDialog(adView0.activity).setDislikeInteractionCallback(new NoOpDislikeCallbackOne());
        }
        dislikeView.setOnClickListener(new DislikeClickListenerOne(dislikeDialog));
        // The root card is the only click view. The list returned by addAndCreateList for the
        // action button, extended with logoImage, goes in as the second argument, and the same
        // view that opens the dislike dialog is passed as the fifth.
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(rootView);
        ArrayList<View> creativeViews = new ArrayList<>();
        ArrayList<View> imageViews = TextHelper.addAndCreateList(creativeViews, adView0.actionButton);
        imageViews.add(adView0.logoImage);
        ad.registerViewForInteraction(rootView, imageViews, clickViews, creativeViews, adView0.coverImage, new NativeAdForwarder(callback));
        adView0.titleText.setText(ad.getTitle());
        adView0.descriptionText.setText(ad.getDescription());
        // A null source falls back to the literal "Ad Source"; title and description are passed to
        // setText as they come.
        adView0.sourceText.setText(ad.getSource() != null ? ad.getSource() : "Ad Source");
        TTImage icon = ad.getIcon();
        // The icon is loaded only if present and valid; an invalid icon leaves iconImage as
        // inflated.
        if (icon != null && icon.isValid()) {
          Glide.with(adView0.activity).load(icon.getImageUrl()).into(adView0.iconImage);
        }
        // the button label follows the ad's interaction type
        Button actionButton = adView0.actionButton;
        // Types 2 and 3 share the label "view", 4 gets "Download", 5 gets "call", and any other
        // value hides the button with GONE so it takes no layout space. Every card case below
        // repeats this mapping.
        int interactionType = ad.getInteractionType();
        if (interactionType == 2 || interactionType == 3) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText("view");
        } else if (interactionType == 4) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText("Download");
        } else if (interactionType == 5) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText("call");
        } else {
          actionButton.setVisibility(View.GONE);
        }
        // Only the first image is used; a null or empty list, or an invalid first image, leaves
        // logoImage unloaded.
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
          TTImage image = ad.getImageList().get(0);
          if (image != null && image.isValid()) {
            Glide.with(adView0.activity).load(image.getImageUrl()).into(adView0.logoImage);
          }
        }
        break;
      }
      case 3: {
        // Mode 3 card: the main image goes into coverImage, which is resized to a 1.91:1 box, and
        // logoImage, found under R.id.kk, opens the dislike dialog.
        AdBannerCardView adView = new AdBannerCardView(act);
        rootView = adView;
        adView.activity = act;
        adView.titleText = rootView.findViewById(R.id.uu);
        adView.descriptionText = rootView.findViewById(R.id.us);
        adView.sourceText = rootView.findViewById(R.id.ut);
        adView.coverImage = rootView.findViewById(R.id.kp);
        adView.iconImage = rootView.findViewById(R.id.kl);
        adView.logoImage = rootView.findViewById(R.id.kk);
        adView.closeImage = rootView.findViewById(R.id.tt_ad_image_logo);
        adView.actionButton = rootView.findViewById(R.id.tt_creative_btn);
        Bitmap bitmap = ad.getAdLogo();
        if (bitmap != null) {
          Glide.with(adView.activity).load(bitmap).into(adView.closeImage);
        }
        ViewGroup.LayoutParams coverImageParams = adView.coverImage.getLayoutParams();
        // Width is the screen width less 20dp converted to pixels, and height divides that by
        // 1.91. With a screen width of 1080 and 60 for the 20dp, width is 1020 and height 1020 /
        // 1.91 = 534.03, truncated by the int cast to 534.
        int coverImageWidth = (int) (PermissionUtils.getScreenWidth(adView.activity) - PermissionUtils.dpToPx(adView.activity, 20.0F));
        int coverImageHeight = (int) ((float) coverImageWidth / (float) 1.91);
        coverImageParams.width = coverImageWidth;
        coverImageParams.height = coverImageHeight;
        View dislikeView = adView.logoImage;
        TTAdDislike dislikeDialog = ad.getDislikeDialog(adView.activity);
        if (dislikeDialog != null) {
          ad.getDislikeDialog(adView.activity).setDislikeInteractionCallback(new NoOpDislikeCallbackTwo());
        }
        dislikeView.setOnClickListener(new DislikeClickListenerTwo(dislikeDialog));
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(rootView);
        ArrayList<View> creativeViews = new ArrayList<>();
        ArrayList<View> imageViews = TextHelper.addAndCreateList(creativeViews, adView.actionButton);
        imageViews.add(adView.coverImage);
        // Same registration as mode 2, except that coverImage joins the image list and logoImage
        // is passed as the dislike view.
        ad.registerViewForInteraction(rootView, imageViews, clickViews, creativeViews, adView.logoImage, new NativeAdForwarderTwo(callback));
        adView.titleText.setText(ad.getTitle());
        adView.descriptionText.setText(ad.getDescription());
        adView.sourceText.setText(ad.getSource() != null ? ad.getSource() : "Ad Source");
        TTImage icon = ad.getIcon();
        if (icon != null && icon.isValid()) {
          Glide.with(adView.activity).load(icon.getImageUrl()).into(adView.iconImage);
        }
        Button actionButton = adView.actionButton;
        int interactionType = ad.getInteractionType();
        if (interactionType == 2 || interactionType == 3) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText("view");
        } else if (interactionType == 4) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText("Download");
        } else if (interactionType == 5) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText("call");
        } else {
          actionButton.setVisibility(View.GONE);
        }
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
          TTImage image = ad.getImageList().get(0);
          if (image != null && image.isValid()) {
            Glide.with(adView.activity).load(image.getImageUrl()).into(adView.coverImage);
          }
        }
        break;
      }
      case 4: {
        // Mode 4 card: coverImage, logoImage and closeImage take images 0, 1 and 2, badgeImage is
        // the dislike trigger, and unlike modes 2, 3 and 33 no ad logo bitmap is loaded.
        AdImageCardView adView3 = new AdImageCardView(act);
        rootView = adView3;
        adView3.activity = act;
        adView3.titleText = rootView.findViewById(R.id.uu);
        adView3.sourceText = rootView.findViewById(R.id.ut);
        adView3.descriptionText = rootView.findViewById(R.id.us);
        adView3.coverImage = rootView.findViewById(R.id.km);
        adView3.logoImage = rootView.findViewById(R.id.kn);
        adView3.closeImage = rootView.findViewById(R.id.ko);
        adView3.iconImage = rootView.findViewById(R.id.kl);
        adView3.badgeImage = rootView.findViewById(R.id.kk);
        ImageView adLogo = rootView.findViewById(R.id.tt_ad_image_logo);
        adView3.actionButton = rootView.findViewById(R.id.tt_creative_btn);
        RelativeLayout adLogoView = rootView.findViewById(com.bytedance.R.id.tt_ad_logo);
        View dislikeView = adView3.badgeImage;
        TTAdDislike dislikeDialog = ad.getDislikeDialog(adView3.activity);
        if (dislikeDialog != null) {
          ad.getDislikeDialog(adView3.activity).setDislikeInteractionCallback(new NoOpDislikeCallbackFour());
        }
        dislikeView.setOnClickListener(new DislikeClickListenerFour(dislikeDialog));
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(rootView);
        ArrayList<View> creativeViews = new ArrayList<>();
        ArrayList<View> imageViews = TextHelper.addAndCreateList(creativeViews, adView3.actionButton);
        imageViews.add(adView3.coverImage);
        imageViews.add(adView3.logoImage);
        imageViews.add(adView3.closeImage);
        // Unlike the single-image cards, all three image slots are added to the list passed as the
        // second argument.
        ad.registerViewForInteraction(rootView, imageViews, clickViews, creativeViews, adView3.badgeImage, new NativeAdForwarderThree(callback));
        adView3.titleText.setText(ad.getTitle());
        adView3.descriptionText.setText(ad.getDescription());
        adView3.sourceText.setText(ad.getSource() != null ? ad.getSource() : "Ad Source");
        TTImage icon = ad.getIcon();
        if (icon != null && icon.isValid()) {
          Glide.with(adView3.activity).load(icon.getImageUrl()).into(adView3.iconImage);
        }
        Button actionButton = adView3.actionButton;
        int interactionType = ad.getInteractionType();
        if (interactionType == 2 || interactionType == 3) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText("view");
        } else if (interactionType == 4) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText("Download");
        } else if (interactionType == 5) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText("call");
        } else {
          actionButton.setVisibility(View.GONE);
        }
        // group layout shows the first three images
        if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
          // With fewer than three entries nothing is loaded, not even the first image: a list of
          // size 2 skips this whole block. Each slot is then checked on its own, so one invalid
          // image does not stop the other two.
          TTImage image = ad.getImageList().get(0);
          TTImage image1 = ad.getImageList().get(1);
          TTImage image2 = ad.getImageList().get(2);
          if (image != null && image.isValid()) {
            Glide.with(adView3.activity).load(image.getImageUrl()).into(adView3.coverImage);
          }
          if (image1 != null && image1.isValid()) {
            Glide.with(adView3.activity).load(image1.getImageUrl()).into(adView3.logoImage);
          }
          if (image2 != null && image2.isValid()) {
            Glide.with(adView3.activity).load(image2.getImageUrl()).into(adView3.closeImage);
          }
        }
        break;
      }
      case 16: {
        // Mode 16 card: like mode 2 but without the ad logo bitmap; the first image goes into
        // logoImage, and coverImage, found under R.id.kk, opens the dislike dialog.
        AdSmallCardView adView1 = new AdSmallCardView(act);
        rootView = adView1;
        adView1.activity = act;
        adView1.titleText = rootView.findViewById(R.id.uu);
        adView1.sourceText = rootView.findViewById(R.id.ut);
        adView1.descriptionText = rootView.findViewById(R.id.us);
        adView1.logoImage = rootView.findViewById(R.id.kt);
        adView1.iconImage = rootView.findViewById(R.id.kl);
        adView1.coverImage = rootView.findViewById(R.id.kk);
        adView1.actionButton = rootView.findViewById(R.id.tt_creative_btn);
        View dislikeView = adView1.coverImage;
        TTAdDislike dislikeDialog = ad.getDislikeDialog(adView1.activity);
        if (dislikeDialog != null) {
          ad.getDislikeDialog(adView1.activity).setDislikeInteractionCallback(new NoOpDislikeCallbackFive());
        }
        dislikeView.setOnClickListener(new DislikeClickListenerFive(dislikeDialog));
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(rootView);
        ArrayList<View> creativeViews = new ArrayList<>();
        ArrayList<View> imageViews = TextHelper.addAndCreateList(creativeViews, adView1.actionButton);
        imageViews.add(adView1.logoImage);
        ad.registerViewForInteraction(rootView, imageViews, clickViews, creativeViews, adView1.coverImage, new NativeAdForwarderFour(callback));
        adView1.titleText.setText(ad.getTitle());
        adView1.descriptionText.setText(ad.getDescription());
        adView1.sourceText.setText(ad.getSource() != null ? ad.getSource() : "Ad Source");
        TTImage icon = ad.getIcon();
        if (icon != null && icon.isValid()) {
          Glide.with(adView1.activity).load(icon.getImageUrl()).into(adView1.iconImage);
        }
        Button actionButton = adView1.actionButton;
        int interactionType = ad.getInteractionType();
        if (interactionType == 2 || interactionType == 3) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText("view");
        } else if (interactionType == 4) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText("Download");
        } else if (interactionType == 5) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText("call");
        } else {
          actionButton.setVisibility(View.GONE);
        }
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
          TTImage image = ad.getImageList().get(0);
          if (image != null && image.isValid()) {
            Glide.with(adView1.activity).load(image.getImageUrl()).into(adView1.logoImage);
          }
        }
        break;
      }
      case 33: {
        // Mode 33 card: closeImage is looked up with the SDK's own resource id tt_ad_logo rather
        // than the app layout id used elsewhere, and logoImage holds the first image.
        AdLargeCardView adView2 = new AdLargeCardView(act);
        rootView = adView2;
        adView2.activity = act;
        adView2.titleText = rootView.findViewById(R.id.uu);
        adView2.descriptionText = rootView.findViewById(R.id.us);
        adView2.sourceText = rootView.findViewById(R.id.ut);
        adView2.logoImage = rootView.findViewById(R.id.kr);
        adView2.iconImage = rootView.findViewById(R.id.kl);
        adView2.coverImage = rootView.findViewById(R.id.kk);
        adView2.closeImage = rootView.findViewById(com.bytedance.R.id.tt_ad_logo);
        adView2.actionButton = rootView.findViewById(R.id.tt_creative_btn);
        Bitmap bitmap = ad.getAdLogo();
        if (bitmap != null) {
          Glide.with(adView2.activity).load(bitmap).into(adView2.closeImage);
        }
        // square image as wide as the screen less 20dp
        ViewGroup.LayoutParams coverImageParams = adView2.logoImage.getLayoutParams();
        // With a screen width of 1080 and 60 for the 20dp, logoImage becomes 1020 by 1020,
        // whatever the image's own proportions.
        int coverImageWidth = (int) (PermissionUtils.getScreenWidth(adView2.activity) - PermissionUtils.dpToPx(adView2.activity, 20.0F));
        int coverImageHeight = coverImageWidth;
        coverImageParams.width = coverImageWidth;
        coverImageParams.height = coverImageHeight;
        View dislikeView = adView2.coverImage;
        TTAdDislike dislikeDialog = ad.getDislikeDialog(adView2.activity);
        if (dislikeDialog != null) {
          ad.getDislikeDialog(adView2.activity).setDislikeInteractionCallback(new NoOpDislikeCallbackSeven());
        }
        dislikeView.setOnClickListener(new DislikeClickListenerSeven(dislikeDialog));
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(rootView);
        ArrayList<View> creativeViews = new ArrayList<>();
        ArrayList<View> imageViews = TextHelper.addAndCreateList(creativeViews, adView2.actionButton);
        imageViews.add(adView2.logoImage);
        // Same registration as mode 2, with logoImage as the only added image view and coverImage
        // as the dislike view.
        ad.registerViewForInteraction(rootView, imageViews, clickViews, creativeViews, adView2.coverImage, new NativeAdForwarderFive(callback));
        adView2.titleText.setText(ad.getTitle());
        adView2.descriptionText.setText(ad.getDescription());
        adView2.sourceText.setText(ad.getSource() != null ? ad.getSource() : "Ad Source");
        TTImage icon = ad.getIcon();
        if (icon != null && icon.isValid()) {
          Glide.with(adView2.activity).load(icon.getImageUrl()).into(adView2.iconImage);
        }
        Button actionButton = adView2.actionButton;
        int interactionType = ad.getInteractionType();
        if (interactionType == 2 || interactionType == 3) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText("view");
        } else if (interactionType == 4) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText("Download");
        } else if (interactionType == 5) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setText("call");
        } else {
          actionButton.setVisibility(View.GONE);
        }
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
          TTImage image = ad.getImageList().get(0);
          if (image != null && image.isValid()) {
            Glide.with(adView2.activity).load(image.getImageUrl()).into(adView2.logoImage);
          }
        }
        break;
      }
      case 50: {
        // Mode 50 card: instead of loading images itself, this case hands the ad and callback to
        // bindAd and then places the SDK-supplied view into adContainer. All setup sits inside the
        // try, so a failure at any step still returns the partly built card.
        FeedAdViewAlt adView = new FeedAdViewAlt(act);
        rootView = adView;
        try {
          adView.activity = act;
          adView.titleText = rootView.findViewById(R.id.uu);
          adView.descriptionText = rootView.findViewById(R.id.us);
          adView.sourceText = rootView.findViewById(R.id.ut);
          adView.adContainer = rootView.findViewById(R.id.ks);
          adView.iconImage = rootView.findViewById(R.id.kl);
          adView.coverImage = rootView.findViewById(R.id.kk);
          adView.closeImage = rootView.findViewById(R.id.tt_ad_image_logo);
          adView.actionButton = rootView.findViewById(R.id.tt_creative_btn);
          Bitmap bitmap = ad.getAdLogo();
          if (bitmap != null) {
            Glide.with(adView.activity).load(bitmap).into(adView.closeImage);
          }
          // adContainer is made square at screen width less 20dp, the same size as the mode 33
          // image; if the id is not found, getLayoutParams throws and the catch below ends the
          // setup.
          ViewGroup.LayoutParams coverImageParams = adView.adContainer.getLayoutParams();
          int coverImageWidth = (int) (PermissionUtils.getScreenWidth(adView.activity) - PermissionUtils.dpToPx(adView.activity, 20.0F));
          int coverImageHeight = coverImageWidth;
          coverImageParams.width = coverImageWidth;
          coverImageParams.height = coverImageHeight;
          // bindAd runs before the SDK's ad view is attached to the container.
          adView.bindAd(ad, callback);
          if (adView.adContainer != null) {
            View adview = ad.getAdView();
            if (adview != null) {
              if (adview.getParent() == null) {
                adView.adContainer.removeAllViews();
                adView.adContainer.addView(adview);
              }
            }
          }
        } catch (Exception e) {
          // Exceptions are only printed; the method still returns rootView, so onFeedAdLoad stores
          // a card that may be only partly bound.
          e.printStackTrace();
        }
        break;
      }
      case 5:
      case 15: {
        // Shared by modes 5 and 15: the same steps as mode 50 with a different layout class and
        // container id, and no size is forced on the container.
        FeedAdView adView0 = new FeedAdView(act);
        rootView = adView0;
        try {
          adView0.activity = act;
          adView0.titleText = rootView.findViewById(R.id.uu);
          adView0.descriptionText = rootView.findViewById(R.id.us);
          adView0.sourceText = rootView.findViewById(R.id.ut);
          adView0.adContainer = rootView.findViewById(R.id.ku);
          adView0.iconImage = rootView.findViewById(R.id.kl);
          adView0.coverImage = rootView.findViewById(R.id.kk);
          adView0.closeImage = rootView.findViewById(R.id.tt_ad_image_logo);
          adView0.actionButton = rootView.findViewById(R.id.tt_creative_btn);
          Bitmap bitmap = ad.getAdLogo();
          if (bitmap != null) {
            Glide.with(adView0.activity).load(bitmap).into(adView0.closeImage);
          }
          // As in mode 50, bindAd runs first and the SDK view is then attached only if it has no
          // parent yet, replacing any earlier children.
          adView0.bindAd(ad, callback);
          if (adView0.adContainer != null) {
            View adview = ad.getAdView();
            if (adview != null) {
              if (adview.getParent() == null) {
                adView0.adContainer.removeAllViews();
                adView0.adContainer.addView(adview);
              }
            }
          }
        } catch (Exception e) {
          // As in mode 50, the error is printed and the card is returned in whatever state the
          // failure left it.
          e.printStackTrace();
        }
        break;
      }
      default:
        // An image mode without a case gets no card, and nothing is registered with the ad for
        // interaction or dislike handling.
        return null;
    }
    return rootView;
  }

  /**
   * Delegates to the superclass only; adNative keeps the loader from the last loadAd call.
   */
  @Override
  public void release() {
    super.release();
  }
}
