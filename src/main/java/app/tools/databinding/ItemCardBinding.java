/*
 * Binds an item card layout that has no binding expressions. The constructor maps the views once,
 * hands four of them to ItemCardBindingBase, keeps the root card itself, and then marks itself
 * dirty. dirtyFlags is the only state, and it is read and written under the binding's own lock.
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.lockscreen.ResIds;

public class ItemCardBinding extends ItemCardBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed
     * here, so mapBindings finds that view from its layout tag.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResIds.item_iv, 1);
        VIEW_IDS.put(ResIds.item_name_tv, 2);
        VIEW_IDS.put(ResIds.item_desc_tv, 3);
        VIEW_IDS.put(ResIds.item_btn, 4);
    }

    public long dirtyFlags = -1L;

    public final CardView cardView;

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the card plus the four ids in VIEW_IDS. There are no included layouts, hence
        // the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (Button) bindings[4],
                (TextView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        this.cardView = (CardView) bindings[0];
        // Clears the layout tag that mapBindings used to locate the card.
        this.cardView.setTag(null);
        // Stores this binding on the root view so it can be looked up later from the view alone.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int propertyId) {
        // There are no observable fields (localFieldCount is 0), so no change ever asks for a
        // rebind.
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
