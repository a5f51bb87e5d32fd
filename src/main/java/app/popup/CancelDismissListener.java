/*
 * Click handler that dismisses the PopupWindow it holds; RemoveAdPopup attaches it to its cancel
 * text.
 */
package app.popup;

import android.view.View;
import android.widget.PopupWindow;

public final class CancelDismissListener implements View.OnClickListener {
    public final PopupWindow popup;

    public CancelDismissListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
