/*
 * Closes the given popup window when the view this listener is attached to is clicked; it holds no
 * other state.
 */
package app.rating;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissClickListener implements View.OnClickListener {

    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        popupWindow.dismiss();
    }

    public DismissClickListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

}
