/*
 * Click handler that calls the callback's onConfirm first and only then dismisses the popup, so
 * the callback runs while the popup is still showing.
 */
package app.popup;

import android.view.View;
import android.widget.PopupWindow;

public final class ConfirmDismissListener implements View.OnClickListener {
    public final PopupCallback callback;
    public final PopupWindow popup;

    public ConfirmDismissListener(PopupCallback callback, PopupWindow popup) {
        this.callback = callback;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        callback.onConfirm();
        popup.dismiss();
    }
}
