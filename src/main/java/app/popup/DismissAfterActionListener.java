package app.popup;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissAfterActionListener implements View.OnClickListener {
    public final PopupCallback callback;
    public final PopupWindow popup;

    public DismissAfterActionListener(PopupCallback callback, PopupWindow popup) {
        this.callback = callback;
        this.popup = popup;
    }

    /**
     * onCancel runs before the popup actually closes, so the callback still sees it open.
     */
    @Override
    public void onClick(View v) {
        callback.onCancel();
        popup.dismiss();
    }
}
