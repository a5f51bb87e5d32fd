/*
 * Confirm and cancel hooks that the dismiss listeners call before closing a popup.
 */
package app.popup;

public interface PopupCallback {
    void onConfirm();

    void onCancel();
}
