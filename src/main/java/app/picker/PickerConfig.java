/*
 * Mutable settings holder for a wheel picker. Callers fill the public fields for the date range,
 * visible columns, text and divider style and the listeners, while the constructor picks the
 * layout resource from the picker kind.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

import app.picker.R;
import app.picker.listener.OnOptionsSelectListener;
import app.picker.listener.OnTimeSelectListener;
import app.picker.listener.OnViewCreatedListener;

public class PickerConfig {

    /**
     * These dates stay null until the caller sets them; no default range is supplied here.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    // Which columns are shown: year, month, day, hours, minutes, seconds
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public int textSize = 18;
    public float lineSpacingMultiplier = 1.6F;
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int itemsVisibleCount = 9;
    public int layoutRes;
    public ViewGroup decorView;
    // Context
    public Context context;

    public OnViewCreatedListener viewCreatedListener;
    // Listener
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    /**
     * A type of 1 selects the options layout; any other value, including 0, selects the time
     * layout.
     */
    public PickerConfig(int type) {
        if (type == 1) {
            this.layoutRes = R.layout.pickerview_options;
        } else {
            this.layoutRes = R.layout.pickerview_time;
        }
    }


}
