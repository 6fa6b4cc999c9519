/*
 * Abstract binding base for a status row with a title, a status icon and a 'more' frame. Concrete
 * bindings store a SlotDescriptor model through setWifiInfo and read it when binding.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.descriptor.SlotDescriptor;

public abstract class WifiInfoStatusBinding extends ViewDataBinding {

    @androidx.annotation.NonNull

    public final TextView title;
    @androidx.annotation.NonNull

    public final ImageView statusIcon;
    /**
     * Mutable model, null until setWifiInfo is called; WifiStatusItemBinding treats null as a
     * count of 0.
     */
    public SlotDescriptor wifiInfo;
    @androidx.annotation.NonNull

    public final FrameLayout moreLayout;

    public WifiInfoStatusBinding(
            Object localFieldCount, View root, int view,
            TextView title, ImageView statusIcon, FrameLayout moreLayout
    ) {
        super(localFieldCount, root, view);
        this.title = title;
        this.statusIcon = statusIcon;
        this.moreLayout = moreLayout;
    }

    public abstract void setWifiInfo(@Nullable SlotDescriptor wifiInfo);

}
