/*
 * Abstract binding base that keeps a reference to its FloatCountdownView. Its static inflate
 * inflates wifi_view_float_gold and returns a WifiViewFloatGoldBinding built on the new view.
 */
package app.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

import com.vellafen.module.wifi.widget.FloatCountdownView;

import app.wifi.R;

public abstract class WifiCountdownBinding extends ViewDataBinding {

    public static final int ID_NONE = 0;
    @androidx.annotation.NonNull

    public final FloatCountdownView countdownView;

    public WifiCountdownBinding(
            Object localFieldCount, View root, int view,
            ImageView icon, FloatCountdownView countdownView
    ) {
        super(localFieldCount, root, view);
        this.countdownView = countdownView;
    }

    @NonNull
    public static WifiCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated detached, with root used only for layout params; it is attached on the next
        // line only when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.wifi_view_float_gold, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new app.wifi.feature.ui.databinding.WifiViewFloatGoldBinding(null, view);
    }
}
