/*
 * Stand-in for the MoPub SDK (not served here): renders a loaded native ad into a view. The ad's
 * renderer layout is inflated, its title, text and call to action get the ad's text, its icon and
 * main image a grey block; a tap on the view is a click and its first showing an impression, both
 * told to the ad's event listener. The ViewBinder handed in is not used, as in the SDK.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class AdapterHelper {
    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        ViewBinder binder = nativeAd.viewBinder;
        View view = LayoutInflater.from(context).inflate(binder.layoutId, parent, false);
        for (int id : new int[]{binder.titleId, binder.textId, binder.callToActionId}) {
            ((TextView) view.findViewById(id)).setText(nativeAd.text);
        }
        for (int id : new int[]{binder.iconImageId, binder.mainImageId}) {
            ((ImageView) view.findViewById(id)).setImageDrawable(new ColorDrawable(Color.LTGRAY));
        }
        view.setOnClickListener(v -> nativeAd.eventListener.onClick(v));
        view.post(() -> nativeAd.eventListener.onImpression(view));
        return view;
    }
}
