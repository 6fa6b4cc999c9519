/*
 * Callback that receives three selected option indexes and a view.
 */
package app.picker.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
