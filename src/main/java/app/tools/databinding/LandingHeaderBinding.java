/*
 * Binds the landing header layout, which has no binding expressions. The constructor maps six
 * slots, passes them to LandingHeaderLayoutBinding in that class's parameter order, and schedules
 * a first pass. invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under the
 * binding's lock, and executeBindings only clears it.
 */
package app.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import app.lockscreen.ResIds;

public class LandingHeaderBinding extends LandingHeaderLayoutBinding {

    /**
     * Slots 1 to 5 come from these ids. Slot 0, the content layout, is found through its layout
     * tag.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResIds.landing_header_lottie, 1);
        VIEW_IDS.put(ResIds.landing_header_name_tv, 2);
        VIEW_IDS.put(ResIds.landing_header_desc_tv, 3);
        VIEW_IDS.put(ResIds.landing_content_desc_tv, 4);
        VIEW_IDS.put(ResIds.landing_content_btn, 5);
    }

    public long dirtyFlags = -1L;

    public LandingHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private LandingHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order decides which view each field gets. titleText takes the
        // landing_content_btn view, descText takes landing_content_desc_tv, actionText takes
        // landing_header_desc_tv, and subtitleText takes landing_header_name_tv, so the field
        // names do not follow the ids.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[0],
                (LottieAnimationView) bindings[1],
                (TextView) bindings[2]
        );
        // Clears the layout tag that mapBindings used to find the content layout.
        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0x1 so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int propertyId) {
        // localFieldCount is 0, so there is nothing observed to react to.
        return false ;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true ;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}
