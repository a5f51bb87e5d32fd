package app.popup;

import android.view.View;
import android.widget.PopupWindow;

import app.holder.DeleteAppEvent;
import i.a.a.c_2;

public final class EventDismissListener implements View.OnClickListener {
    public final PopupWindow popup;

    public EventDismissListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Posts a new DeleteAppEvent through c_2.b() before the popup is dismissed.
        c_2.b().f(new DeleteAppEvent());
        popup.dismiss();
    }
}
