/*
 * Deletes the files passed in on a background executor while an animation plays, then opens
 * MediaDeleteResultActivity with the number of bytes freed. For non-VIP users it also loads two
 * view ads, which are cached in AdCache and announced through IntRef events for the result page,
 * plus one interstitial. Each ad load and the deletion report call showInterstitialIfReady or
 * showInterstitialOnce. The interstitial's close callback opens the result page. An 8-second
 * timeout covers ads that are slow to load. All keys are swallowed, so the page cannot be left by
 * hand.
 */
package com.obtevo.dailycleaner.media.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.util.AdManager;
import app.base.BasePresenter;
import app.base.BasePresenterActivity;
import app.base.BaseView;
import app.concurrent.AdCache;
import app.concurrent.AdExecutorHolder;
import app.holder.IntRef;
import app.media.presenter.DeleteFilesTask;
import app.media.presenter.ResultPresenter;
import app.media.view.SettingsView;

import ads.mediation.core.listener.AdHandle;
import ads.mediation.core.listener.AdListener2;
import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.view.AdView2;
import ads.mediation.core.model.ad.adapter.AdapterCore;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityMediaDeleteBinding;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import app.ads.mediation.AdController;
import app.net.ads.PermissionUtils;

public class MediaDeleteActivity extends BasePresenterActivity<ActivityMediaDeleteBinding, SettingsView, ResultPresenter> implements SettingsView {

    /**
     * Set by onFilesDeleted. If the result page opens earlier, for example from the timeout, it
     * forwards 0.
     */
    public long deleteSize;
    /**
     * View ads that are stored in AdCache for the result page. Both must be loaded before the
     * interstitial is shown.
     */
    public AdView2 primitiveAd, mainAd;
    public AdapterCore interstitialAd;
    /**
     * Created only for non-VIP users. onDestroy removes the pending task.
     */
    public Handler handler;
    public DeleteTimeoutTask timeoutTask;
    public SVGAParser svgaParser;
    /**
     * Becomes true once the deletion has reported, which is one of the conditions in
     * showInterstitialIfReady.
     */
    public boolean isSizeReady = false;
    public AdHandle adHandle;
    /**
     * The interstitial can be triggered by any ad load, by the deletion report or by the timeout.
     * This flag makes sure it is shown at most once.
     */
    private boolean isInterstitialShown = false;


    @Override
    public SettingsView createView() {
        return this;
    }

    @Override
    public ResultPresenter createPresenter() {
        return new ResultPresenter();
    }

    @Override
    public void initData() {
        // VIP users load no ads and post no timeout. onFilesDeleted then opens the result page for
        // them.
        if (!AdManager.getBoolean("key_is_vip")) {
            // Posting IntRef lets a result page that is already open show this cached ad.
            AdManager.showAd(this, 600006, 2, new AdListener2() {
                @Override
                public void onAdLoaded(AdAdapter adAdapter) {
                    if (adAdapter instanceof AdView2) {
                        mainAd = (AdView2) adAdapter;
                        AdCache.getInstance().putAd(600006, mainAd);
                        EventBus.getDefault().post(new IntRef(600006));
                        showInterstitialIfReady(MediaDeleteActivity.this);
                    }
                }
            });
            // Closing the interstitial is what opens the result page on the ad path.
            adHandle = AdManager.showAd(this, 600007, 1, new AdListener2() {
                @Override
                public void onAdClosed() {
                    MediaDeleteActivity.this.openResultPage();
                }

                @Override
                public void onAdLoaded(AdAdapter adView) {
                    if (adView instanceof AdapterCore) {
                        interstitialAd = (AdapterCore) adView;
                        showInterstitialIfReady(MediaDeleteActivity.this);
                    }
                }
            });
            AdManager.showAd(this, 600004, 2, new AdListener2() {
                @Override
                public void onAdLoaded(AdAdapter adView) {
                    if (adView instanceof AdView2) {
                        primitiveAd = (AdView2) adView;
                        AdCache.getInstance().putAd(600004, primitiveAd);
                        EventBus.getDefault().post(new IntRef(600004));
                        showInterstitialIfReady(MediaDeleteActivity.this);
                    }
                }
            });
            timeoutTask = new DeleteTimeoutTask();
            handler = new Handler(Looper.getMainLooper());
            // 8000 ms: if the ads are still incomplete after 8 seconds, DeleteTimeoutTask shows
            // the interstitial if it exists, or otherwise leaves.
            handler.postDelayed(timeoutTask, 8000L);
        }
    }

    @Override
    public void initViews() {
        // A stored "true" keeps the back icon; any other value hides it through setBackHidden(true).
        if (AdManager.getString("KEY_CAN_BACK").toLowerCase().equals("true") && presenter.view != null) {
            presenter.view.setBackHidden(false);
        } else if (presenter.view != null) {
            presenter.view.setBackHidden(true);
        }
        Intent intent = getIntent();
        String mediaType = intent.getStringExtra("key_media_type");
        // Each test checks whether the literal contains the extra, not whether they are equal, so
        // "type_audio" fails the photo test and matches the second branch.
        if ("type_photo".contains(mediaType) && presenter.view != null) {
            presenter.view.showPhotoDeleting();
        } else if ("type_audio".contains(mediaType) && presenter.view != null) {
            presenter.view.showAudioDeleting();
        } else if ("type_video".contains(mediaType)) {
            presenter.view.showVideoDeleting();
        }
        // This is the list that AudioActivity put under the same key.
        List<File> data = (List<File>) intent.getSerializableExtra("key_media_data");
        // The files are deleted on a background executor so the main thread keeps animating.
        // onFilesDeleted marks the result ready.
        AdExecutorHolder.getInstance().executor.execute(new DeleteFilesTask(presenter, data));
    }

    @Override
    public void setupListeners() {
    }

    // Leaves the page when the ads have not all loaded within the timeout.
    public class DeleteTimeoutTask implements Runnable {
        @Override
        public void run() {
            // If an interstitial is loaded, it is shown and onAdClosed opens the result page. If
            // all three ads are loaded but the deletion has not yet reported, nothing happens here.
            if ((mainAd == null || interstitialAd == null) || primitiveAd == null) {
                if (interstitialAd != null) {
                    showInterstitialOnce();
                } else {
                    openResultPage();
                }
            }

        }
    }

    // Shows the interstitial once every ad is loaded and the deletion has finished.
    public static void showInterstitialIfReady(MediaDeleteActivity activity) {
        if (activity.mainAd != null && activity.interstitialAd != null
                && activity.primitiveAd != null && activity.isSizeReady) {
            activity.showInterstitialOnce();
        }
    }


    /**
     * If any ad is missing, a VIP user goes straight to the result page. Anyone else waits for the
     * remaining loads or the timeout. Example: deletion reports at 2 s without the interstitial;
     * if it loads at 3 s with both view ads present, showInterstitialIfReady shows it, and
     * otherwise the 8 s timeout decides.
     */
    @Override
    public void onFilesDeleted(long deletedSize) {
        isSizeReady = true;
        deleteSize = deletedSize;
        if (primitiveAd == null || interstitialAd == null || mainAd == null) {
            if (AdManager.getBoolean("key_is_vip")) {
                openResultPage();
            }
            return;
        }
        showInterstitialOnce();

    }

    private void showInterstitialOnce() {
        if (!isInterstitialShown) {
            isInterstitialShown = true;
            interstitialAd.show(this);
        }
    }

    /**
     * Forwards the media type unchanged and finishes, so the result page replaces this one.
     */
    public final void openResultPage() {
        Intent intent = new Intent(MediaDeleteActivity.this, MediaDeleteResultActivity.class);
        intent.putExtra("key_media_delete_size", deleteSize);
        intent.putExtra("key_media_type", getIntent().getStringExtra("key_media_type"));
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adHandle != null) {
            ((AdController) adHandle).listener = null;
        }
        // Removes a pending timeout so it cannot open the result page after the activity is
        // destroyed.
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
    }

    /**
     * Returning true for every key consumes back presses while deletion runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * The parser is created on first use. A decode error is ignored, which leaves the animation
     * view empty.
     */
    public final void playSvga(String name) {
        if (svgaParser == null) {
            svgaParser = new SVGAParser(this);
        }
        svgaParser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity movie) {
                SVGADrawable drawable = new SVGADrawable(movie);
                binding.deleteSvga.setImageDrawable(drawable);
                binding.deleteSvga.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void showAudioDeleting() {
        playSvga("scan5.svga");
        binding.titleLayout.titleTv.setText(getString(R.string.ar));
    }

    /**
     * Passing false changes nothing. Passing true hides the back icon and pins the title to the
     * parent's start with a 15dp margin, so the title keeps its position without the icon.
     */
    @Override
    public void setBackHidden(boolean isHidden) {
        if (isHidden) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftMargin = PermissionUtils.dpToPxInt(this, 15.0F);
            binding.titleLayout.backIv.setVisibility(View.GONE);
            binding.titleLayout.titleTv.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void showVideoDeleting() {
        playSvga("scan3.svga");
        binding.titleLayout.titleTv.setText(getString(R.string.jj));
    }

    @Override
    public void showPhotoDeleting() {
        playSvga("scan4.svga");
        binding.titleLayout.titleTv.setText(getString(R.string.i8));
    }
}
