/*
 * Binds a list layout made of a RecyclerView and a 'more' row (layout, text and image), passing
 * those views up to WifiInfoMoreBinding. It binds no data. dirtyFlags is guarded by this binding's
 * monitor: invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.module.wifi.R;

public class WifiInfoRecyclerBinding extends WifiInfoMoreBinding {
    /**
     * Maps the recycler and the three 'more' views to slots 1 to 4; slot 0, the root, is found by
     * its tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.item_wifi_info_recycler, 1);
        VIEWS_WITH_IDS.put(R.id.item_wifi_info_more_layout, 2);
        VIEWS_WITH_IDS.put(R.id.item_wifi_info_more_tv, 3);
        VIEWS_WITH_IDS.put(R.id.item_wifi_info_more_iv, 4);
    }

    public WifiInfoRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots in all: the tagged root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private WifiInfoRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order: image 4, layout 2, text 3, recycler
        // 1.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root layout.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After construction the flags are 1, so this returns true until executeBindings sets
            // them to 0.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing observable is bound, so this never triggers a rebind.
        return false;
    }
}
