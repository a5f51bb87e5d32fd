/*
 * Click handler that dismisses the PopupWindow passed to its constructor, whichever view was
 * clicked.
 */
package app.popup;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupCloseListener implements View.OnClickListener {
    public final PopupWindow popup;

    public PopupCloseListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
