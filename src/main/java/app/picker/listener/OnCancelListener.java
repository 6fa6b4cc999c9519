/*
 * Callback with no arguments for cancelling a picker.
 */
package app.picker.listener;

public interface OnCancelListener {
    void onCancel();
}
