/*
 * Callback that receives the view once it has been created.
 */
package app.picker.listener;

import android.view.View;

public interface OnViewCreatedListener {
    void onViewCreated(View v);
}
