package app.popup;

import android.view.View;
import android.widget.PopupWindow;

import app.holder.DeleteAppEvent;
import org.greenrobot.eventbus.EventBus;

public final class EventDismissListener implements View.OnClickListener {
    public final PopupWindow popup;

    public EventDismissListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Posts a new DeleteAppEvent through EventBus.getDefault() before the popup is dismissed.
        EventBus.getDefault().post(new DeleteAppEvent());
        popup.dismiss();
    }
}
