/*
 * Abstract binding base whose static inflate builds the concrete WifiViewFloatLotteryWheelBinding
 * for the wifi_view_float_lottery_wheel layout.
 */
package app.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.wifi.R;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieWifiBinding extends ViewDataBinding {

    public static final int ID_NONE = 0;

    public LottieWifiBinding(
            Object localFieldCount, View root, int view,
            TextView textView, LottieAnimationView lottieView
    ) {
        super(localFieldCount, root, view);
    }

    @NonNull
    public static LottieWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets the parent supply layout params without adding
        // the view; the next line adds it only when asked and a parent exists.
        View view = inflater.inflate(R.layout.wifi_view_float_lottery_wheel, root, false);
        if (attachToRoot && root != null) root.addView(view);
        // The returned binding is built on the newly inflated view, not on root.
        return new app.wifi.feature.ui.databinding.WifiViewFloatLotteryWheelBinding(null, view);
    }
}
