/*
 * Abstract base binding for the "more" row layout, holding four views: the icon, its row layout,
 * the text and the nested list. Subclasses find the views and pass them in; the base only stores
 * them and has no variables to bind.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the Wi-Fi list's recycler-with-"more"-row layout (wifi_item_wifi_info_more); no variables.
 */
public abstract class WifiInfoMoreBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView itemWifiInfoMoreIv;
    @androidx.annotation.NonNull
    public final LinearLayout itemWifiInfoMoreLayout;
    @androidx.annotation.NonNull
    public final TextView itemWifiInfoMoreTv;
    @androidx.annotation.NonNull
    public final RecyclerView itemWifiInfoRecycler;

    protected WifiInfoMoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView itemWifiInfoMoreIv, LinearLayout itemWifiInfoMoreLayout, TextView itemWifiInfoMoreTv,
            RecyclerView itemWifiInfoRecycler) {
        // localFieldCount goes straight to ViewDataBinding, which keeps that many observed-field
        // slots.
        super(bindingComponent, root, localFieldCount);
        this.itemWifiInfoMoreIv = itemWifiInfoMoreIv;
        this.itemWifiInfoMoreLayout = itemWifiInfoMoreLayout;
        this.itemWifiInfoMoreTv = itemWifiInfoMoreTv;
        this.itemWifiInfoRecycler = itemWifiInfoRecycler;
    }
}
