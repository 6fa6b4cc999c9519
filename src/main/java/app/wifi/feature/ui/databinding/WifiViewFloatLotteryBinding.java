/*
 * Binds the floating lottery layout by hand. Only the icon is looked up by id, and the root is
 * tagged so that DataBindingUtil.getBinding finds this object. With no variables, nothing is ever
 * pending, and rebinding and field changes do nothing.
 */
package app.wifi.feature.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.wifi.R;
import app.wifi.databinding.WifiImageBinding;

/** Binding of wifi_view_float_lottery: the floating lottery icon. Nothing is bound from data. */
public class WifiViewFloatLotteryBinding extends WifiImageBinding {

    public WifiViewFloatLotteryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the icon is found; the other three view slots of WifiImageBinding get null, so code
        // reading them through this binding sees null.
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.float_lottery_icon), null, null, (TextView) null);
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
