/*
 * Card view on CloseView whose getLayoutRes supplies layout d3 and whose shouldShow returns false.
 * Its public fields hold an activity, cover, icon, logo and close images, title, source and
 * description texts and an action button, for outside code to assign.
 */
package app.ads.nativeview;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtevo.dailycleaner.R;

import ui.closeview.CloseView;

public class AdMediumCardView extends CloseView {
    public Activity activity;
    public ImageView coverImage;
    public ImageView iconImage;
    public TextView titleText;
    public TextView sourceText;
    public TextView descriptionText;
    public Button actionButton;
    public ImageView logoImage;
    public ImageView closeImage;

    public AdMediumCardView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.d3;
    }

    @Override
    public boolean shouldShow() {
        // Returns false for every instance.
        return false;
    }

    @Override
    public void initViews() {

    }
}
