/*
 * Binds the floating lottery-wheel layout by hand. The constructor finds the text and the Lottie
 * view by id, passes them to LottieWifiBinding, and tags the root so that
 * DataBindingUtil.getBinding on the root returns this object. The layout has no variables, so the
 * overrides report nothing pending and make rebinding and field changes do nothing.
 */
package app.wifi.feature.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import app.wifi.R;
import app.wifi.databinding.LottieWifiBinding;

/** Binding of wifi_view_float_lottery_wheel: a text and the wheel's Lottie animation. Nothing is bound from data. */
public class WifiViewFloatLotteryWheelBinding extends LottieWifiBinding {

    public WifiViewFloatLotteryWheelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A missing id gives null from findViewById, and the casts pass that null on unchanged.
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.float_lottery_wheel_text),
                (LottieAnimationView) root.findViewById(R.id.float_lottery_wheel_lottie));
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
