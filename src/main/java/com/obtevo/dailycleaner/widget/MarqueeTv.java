/*
 * A single-line text view that scrolls overflowing text as a marquee, repeating it many times, and
 * reports itself as always focused so the marquee runs without real focus.
 */
package com.obtevo.dailycleaner.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTv extends AppCompatTextView {

    public MarqueeTv(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setSingleLine();
        setMarqueeRepeatLimit(1000);
    }

    @Override
    public boolean isFocused() {
        // Marquee scrolling only runs for a focused view, so this override keeps it moving.
        return true;
    }
}
