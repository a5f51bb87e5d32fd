/*
 * Shared click handler instance whose onClick ignores the click entirely.
 */
package app.popup;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override
    public void onClick(View v) {
    }
}
