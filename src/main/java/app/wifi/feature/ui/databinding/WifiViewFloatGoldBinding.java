/*
 * Binds the floating gold layout by hand. The constructor finds the icon and the countdown view by
 * id, passes them to WifiCountdownBinding, and tags the root so that DataBindingUtil.getBinding on
 * the root returns this object. The layout has no variables, so the overrides report nothing
 * pending and make rebinding and field changes do nothing.
 */
package app.wifi.feature.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.vellafen.module.wifi.widget.FloatCountdownView;

import app.wifi.R;
import app.wifi.databinding.WifiCountdownBinding;

/** Binding of wifi_view_float_gold: the floating gold icon and its countdown. Nothing is bound from data. */
public class WifiViewFloatGoldBinding extends WifiCountdownBinding {

    public WifiViewFloatGoldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById gives null for an id missing from the layout, and the cast lets that null
        // through to the parent.
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.float_gold_icon),
                (FloatCountdownView) root.findViewById(R.id.float_gold_countdown));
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
