package app.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds no view fields; the textView and lottieView passed to the constructor are not stored.
 */
public abstract class LottieWifiBinding extends ViewDataBinding {

    public static final int ID_NONE = 0;

    public LottieWifiBinding(
            Object localFieldCount, View root, int view,
            TextView textView, LottieAnimationView lottieView
    ) {
        super(localFieldCount, root, view);
    }

}
