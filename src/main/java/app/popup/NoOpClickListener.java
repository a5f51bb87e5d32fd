/*
 * Shared click handler instance whose onClick does nothing.
 */
package app.popup;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public void onClick(View v) {
    }
}
