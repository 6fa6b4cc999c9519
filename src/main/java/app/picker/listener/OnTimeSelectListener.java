/*
 * Callback that receives the chosen Date and a view.
 */
package app.picker.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
