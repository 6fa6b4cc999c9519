/*
 * Binds a WifiInfo model to the header of a menu dialog: the SSID goes to the title, and
 * getSecured picks the icon drawable, the subtitle colour and the subtitle text. setWifiInfo
 * stores the model and sets bit 1 of dirtyFlags, invalidateAll sets the flags to 2, and both
 * request a rebind. executeBindings snapshots and clears the flags under the lock, then writes to
 * the views only when bit 1 or 2 was set.
 */
package app.wifi.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.module.wifi.PositiveClickListener;
import app.core.module.wifi.R;
import app.network.receiver.WifiInfo;
import codec.strings.StringDecoder;
import ui.binding.adapter.widget.TextViewAdapter;

public class WifiMenuDialogBinding extends WifiMenuBaseBinding {

    /**
     * Maps the title row, the recycler and the cancel button to slots 4 to 6; slots 0 to 3 are
     * found by binding tags.
     */
    public final static SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.menu_title_layout, 4);
        VIEWS_WITH_IDS.put(R.id.menu_recycler, 5);
        VIEWS_WITH_IDS.put(R.id.menu_cancel_tv, 6);
    }

    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds -1 only until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public WifiMenuDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private WifiMenuDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order: cancel button 6, title 1, recycler 5, icon 3,
        // subtitle 2, title row 4.
        super(bindingComponent, root, 0, (Button) bindings[6], (TextView) bindings[1], (RecyclerView) bindings[5],
                (ImageView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags on the three views this binding writes to.
        this.title.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setWifiInfo(@Nullable WifiInfo wifiInfo) {
        // The model is stored before the lock is taken; executeBindings reads it only after taking
        // its own snapshot of the flags.
        this.wifiInfo = wifiInfo;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies property observers of this binding under property id 12, then schedules the
        // rebind.
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them, so a pending bit 1 is dropped; 2 still
            // passes the 3L mask in executeBindings, so the model is rebound anyway.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a setWifiInfo call that arrives
            // during binding sets a fresh bit and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WifiInfo model = this.wifiInfo;
        boolean secured = false;
        String wifiInfoSsid = null;
        // Only bits 1 (model set) and 2 (invalidate) cause work. Right after construction the
        // flags are 2, so 2 & 3 = 2 and the views are bound with whatever model is present,
        // possibly null.
        long changedFlags = dirtyFlags & 3L;
        int subtitleColor = 0;
        Drawable iconDrawable;
        String subtitleText;
        if (changedFlags != 0L) {
            // A null model leaves the SSID null and secured false, so the header shows the
            // unconnected state.
            if (model != null) {
                wifiInfoSsid = model.getSsid();
                secured = model.getSecured();
            }

            if (changedFlags != 0L) {
                if (secured) {
                    dirtyFlags = dirtyFlags | 8L | 32L | 128L;
                } else {
                    dirtyFlags = dirtyFlags | 4L | 16L | 64L;
                }
            }
            // The colour is resolved through the subtitle's resources: WifiColorInfoConnectedText
            // when secured, otherwise OpenColorTextHint.
            subtitleColor = ViewDataBinding.getColorFromResource(this.subtitle,
                    secured ? PositiveClickListener.WifiColorInfoConnectedText
                    : PositiveClickListener.OpenColorTextHint);
            iconDrawable = AppCompatResources.getDrawable(this.icon.getContext(),
                    secured ? R.drawable.wifi_icon_connected
                    : R.drawable.wifi_icon_unconnect);
            // The subtitle string comes from StringDecoder.decode, given a 13-byte array and a
            // second argument; each branch uses its own pair.
            byte[] encoded = new byte[13];
            if (secured) {
                encoded[0] = 106;
                encoded[1] = 122;
                encoded[2] = 105;
                encoded[3] = 75;
                encoded[4] = 89;
                encoded[5] = 116;
                encoded[6] = 49;
                encoded[7] = 68;
                encoded[8] = 112;
                encoded[9] = 83;
                encoded[10] = 117;
                encoded[11] = 79;
                encoded[12] = 10;
                subtitleText = StringDecoder.decode(encoded, 106);
            } else {
                encoded[0] = 79;
                encoded[1] = 97;
                encoded[2] = 85;
                encoded[3] = 80;
                encoded[4] = 53;
                encoded[5] = 49;
                encoded[6] = 106;
                encoded[7] = 71;
                encoded[8] = 73;
                encoded[9] = 75;
                encoded[10] = 52;
                encoded[11] = 76;
                encoded[12] = 10;
                subtitleText = StringDecoder.decode(encoded, 223);
            }
        } else {
            // Nothing is computed when neither bit is set, and the view writes below are skipped
            // under the same test, so these nulls are never applied.
            iconDrawable = null;
            subtitleText = null;
        }
        // The bits ORed in above are all 4 or higher, so this mask still matches changedFlags.
        if ((dirtyFlags & 3L) != 0L) {
            // When the model is null, the title is passed a null SSID.
            TextViewAdapter.setText(this.title, wifiInfoSsid);
            this.icon.setImageDrawable(iconDrawable);
            TextViewAdapter.setText(this.subtitle, subtitleText);
            this.subtitle.setTextColor(subtitleColor);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
