package ui.closeview;

import app.ads.callback.AdTag;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * ad CloseView.
 */

public abstract class CloseView extends FrameLayout {
    /**
     * Default touch area is 15; chance and frozen time start at 0 and the close listener at null
     * until their setters are called.
     */
    public int clickArea = 15;
    public int clickAreaChance;
    public int frozenTime;
    public AdTag closeListener;

    public abstract int getLayoutRes();

    public abstract void initViews();

    public abstract boolean shouldShow();

    /**
     * Runs getLayoutRes() and initViews() from the superclass constructor, before subclass field
     * initializers, so subclass overrides must not depend on their own instance fields.
     */
    public CloseView(@NonNull Context context) {
        super(context);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(getLayoutRes(), this);

        initViews();
    }

    public int getClickArea() {
        return clickArea;
    }

    public int getClickAreaChance() {
        return clickAreaChance;
    }

    public int getFrozenTime() {
        return frozenTime;
    }

    public void setClickArea(int clickArea) {
        this.clickArea = clickArea;
    }

    public void setClickAreaChance(int clickAreaChance) {
        this.clickAreaChance = clickAreaChance;
    }

    public void setFrozenTime(int frozenTime) {
        this.frozenTime = frozenTime;
    }

    public void setOnClickCloseListener(AdTag adTag) {
        this.closeListener = adTag;
    }
}
