/*
 * Holds the PopupWindow that sort clicks dismiss once a selection is made.
 */
package app.popup;

import android.widget.PopupWindow;

public final class SortPopupHolder implements SortAdapter.SortCallback {
    public final PopupWindow popup;

    public SortPopupHolder(PopupWindow popup) {
        this.popup = popup;
    }
}
