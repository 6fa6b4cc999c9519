/*
 * Binds the animated scene page: the static tables tell mapBindings where the root, the two
 * included layouts and three views with ids fall in one six-slot array, and the constructor hands
 * those slots, cast to their view types, to the parent binding. The binding sets no view values of
 * its own; a dirty-flag word, guarded by the object's lock, together with the two included
 * bindings, decides whether a pass is pending, and each pass only runs the included bindings' own
 * passes.
 */
package app.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import app.main.scenes.Layouts;
import com.app.tracking.databinding.WatchTipIncludeBinding;
import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The generated part of scenes_fragment_scenes_anim's binding (NetworkCheckLayoutBinding): its views and two included layouts. */
public class ScenesAnimBinding extends NetworkCheckLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Six slots: the root at 0, the header include at 1, the watch-tip include at 2, and slots
        // 3 to 5 from VIEW_IDS.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The first argument 0 says both includes sit inside the root, slot 0; the layout names
        // and ids pair with slots 1 and 2 in order.
        INCLUDES.setIncludes(
                0,
                new String[]{"open_include_header", "scenes_common_include_watch_tip"},
                new int[]{1, 2},
                new int[]{Layouts.open_include_header, Layouts.scenes_common_include_watch_tip});
        // Maps each id to its slot, so mapBindings puts the lottie view at 3, the status text at 4
        // and the task container at 5.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.scene_lottie, 3);
        VIEW_IDS.put(R.id.scene_status_text, 4);
        VIEW_IDS.put(R.id.scene_task_container, 5);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    /** The status row around the status text (LandingNewsObserver shows the text or hides the row). */
    public final FragmentJunkBinding.StatusLayout statusLayout;

    public ScenesAnimBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the six-slot array once; the private constructor then reads it by
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private ScenesAnimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the parent constructor takes them, not in slot order:
        // header 1, lottie 3, watch tip 2, container 5, status text 4.
        super(
                bindingComponent,
                root,
                2,
                (HeaderIncludeBinding) bindings[1],
                (LottieAnimationView) bindings[3],
                (WatchTipIncludeBinding) bindings[2],
                (FrameLayout) bindings[5],
                (TextView) bindings[4]
        );
        // Ties each included binding to this one, so a rebind an include requests is routed
        // through this binding.
        setContainedBinding(headerInclude);
        setContainedBinding(watchTipInclude);
        this.rootLayout = (LinearLayout) bindings[0];
        // Found by id from the root apart from the mapped slots; its status text is looked up
        // inside that area.
        this.statusLayout = new FragmentJunkBinding.StatusLayout(root.findViewById(R.id.scene_status));
        // mapBindings has already used the root's tag to find slot 0, so the tag is cleared.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks this binding and both includes dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int propertyId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings write it
        // under.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With its own flags clear, the binding still counts as pending while either include has
        // work.
        return headerInclude.hasPendingBindings() || watchTipInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report work until executeBindings clears
            // it.
            dirtyFlags = 0x4L;
        }
        headerInclude.invalidateAll();
        watchTipInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the includes run, so a rebind requested during the pass marks the
            // binding dirty again.
            dirtyFlags = 0x0L;
        }
        // The includes' passes are the only work done here; this binding has no values of its own
        // to set.
        headerInclude.executePendingBindings();
        watchTipInclude.executePendingBindings();
    }
}
