/*
 * Callback that reports three wheel option indexes after a change.
 */
package app.picker.listener;

public interface OnWheelChangedListener {

    void onChanged(int options1, int options2, int options3);
}
