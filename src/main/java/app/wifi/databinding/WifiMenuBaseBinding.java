/*
 * Abstract data-binding base for the wifi_dialog_menu layout. It holds the header, grid and cancel
 * views that a generated subclass finds, plus a WifiInfo field. The descriptor property is an
 * alias: getDescriptor reads the field directly, while setDescriptor goes through the abstract
 * setWifiInfo, so whatever the subclass does on set also runs. inflate asks DataBindingUtil for
 * the binding it maps to that layout.
 */
package app.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.network.receiver.WifiInfo;
import app.wifi.R;

/**
 * Base of the Wi-Fi menu dialog's binding: the header (icon, title, subtitle) bound to a WifiInfo, the
 * action grid and the cancel button. The dialog sets the network as its descriptor.
 */
public abstract class WifiMenuBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayout titleLayout;
    /**
     * Starts null, and getDescriptor returns only what code has written here.
     */
    @Nullable
    public WifiInfo wifiInfo;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields it tracks; the
     * views arrive already found and are annotated non-null.
     */
    public WifiMenuBaseBinding(Object bindingComponent, View root, int localFieldCount, Button cancelButton,
            TextView title, RecyclerView recyclerView, ImageView icon, TextView subtitle, LinearLayout titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.title = title;
        this.recyclerView = recyclerView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.titleLayout = titleLayout;
    }

    public abstract void setWifiInfo(@Nullable WifiInfo wifiInfo);

    @Nullable
    public WifiInfo getDescriptor() {
        return wifiInfo;
    }

    public void setDescriptor(@Nullable WifiInfo descriptor) {
        setWifiInfo(descriptor);
    }

    @NonNull
    public static WifiMenuBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wifi_dialog_menu, root, attachToRoot);
    }
}
