/*
 * Click handler that dismisses its PopupWindow; RemoveAdPopup sets it on the layout's full-screen
 * root view.
 */
package app.popup;

import android.view.View;
import android.widget.PopupWindow;

public final class MaskDismissListener implements View.OnClickListener {
    public final PopupWindow popup;

    public MaskDismissListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
