/*
 * Binds the network-check screen, which nests two included layouts: a header and a watch tip. The
 * constructor maps seven slots, hands the views and both child bindings to
 * NetworkCheckBindingBase, and registers the children so they rebind together with this one.
 * setLifecycleOwner, invalidateAll, hasPendingBindings and executeBindings all forward to both
 * children. A change reported by either child sets its own bit in dirtyFlags: 0x1 for the watch
 * tip, 0x2 for the header, and 0x4 marks a full invalidation.
 */
package app.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import app.main.scenes.Layouts;
import app.lockscreen.ResIds;
import com.app.tracking.databinding.WatchTipIncludeBinding;

public class NetworkCheckBinding extends NetworkCheckBindingBase {

    /**
     * Describes the included layouts among the seven binding slots, recorded against slot 0, the
     * root.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Slots 3 to 6 come from view ids. Slots 1 and 2 hold the included bindings.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(
                0,
                new String[]{},
                new int[]{},
                new int[]{app.main.scenes.Layouts.open_include_header,
                        Layouts.scenes_common_include_watch_tip});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResIds.wifi_name_tv, 3);
        VIEW_IDS.put(ResIds.network_check_lottie, 4);
        VIEW_IDS.put(ResIds.network_check_count_tv, 5);
        VIEW_IDS.put(ResIds.network_check_recycler, 6);
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public NetworkCheckBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private NetworkCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                2,
                (HeaderIncludeBinding) bindings[2],
                (WatchTipIncludeBinding) bindings[1],
                (TextView) bindings[5],
                (LottieAnimationView) bindings[4],
                (RecyclerView) bindings[6],
                (TextView) bindings[3]
        );
        // Registers each child as contained so that its changes are routed back to onFieldChange.
        setContainedBinding(headerInclude);
        setContainedBinding(watchTipInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root layout.
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int propertyId) {
        // index is the local field number. 0 is the watch tip binding and 1 is the header binding;
        // any other index is ignored.
        switch (index) {
            case 0: {
                return onChangeWatchTipInclude((WatchTipIncludeBinding) object, propertyId);
            }
            case 1: {
                return onChangeHeaderInclude((HeaderIncludeBinding) object, propertyId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner object) {
        super.setLifecycleOwner(object);
        // Both children get the same owner as the parent.
        watchTipInclude.setLifecycleOwner(object);
        headerInclude.setLifecycleOwner(object);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes the parent pending too. This is checked after the
        // parent's own flags.
        if (watchTipInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so any earlier child-change bits are replaced by
            // the full-invalidate bit.
            dirtyFlags = 0x4L;
        }
        // Children are invalidated before the rebind request so one scheduled pass refreshes all
        // three bindings.
        watchTipInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        // Flushes each child's pending work synchronously, right after the parent's own step.
        watchTipInclude.executePendingBindings();
        headerInclude.executePendingBindings();
    }

    // property id 0 stands for a change of the whole included binding
    private boolean onChangeWatchTipInclude(WatchTipIncludeBinding binding, int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                // ORs so that a pending header bit survives. Returning true tells the framework a
                // rebind is needed.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderInclude(HeaderIncludeBinding binding, int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                // Header counterpart of the watch tip handler, using bit 0x2.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
