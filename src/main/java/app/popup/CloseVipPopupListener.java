/*
 * Shared stateless click handler whose single instance calls dismiss on the static
 * PermissionDialogs.dialog.
 */
package app.popup;

import android.view.View;

public final class CloseVipPopupListener implements View.OnClickListener {
    public static final CloseVipPopupListener instance = new CloseVipPopupListener();

    @Override
    public void onClick(View v) {
        PermissionDialogs.dialog.dismiss();
    }
}
