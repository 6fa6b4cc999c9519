/*
 * Binds a jump-item row: it maps the views, passes them to JumpItemBindingBase, and in
 * executeBindings applies a text color to jumpText. dirtyFlags is shared by invalidateAll, which
 * sets bit 0x2, and executeBindings. executeBindings copies the flags and clears them under the
 * lock, then works from the copy. That way a change that arrives during a pass sets fresh bits for
 * the next pass instead of being wiped out afterwards.
 */
package app.tools.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.lockscreen.ResIds;

public class JumpItemBinding extends JumpItemBindingBase {

    /**
     * Only slots 2 to 4 come from view ids. Slots 0 and 1 are found through layout tags.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResIds.item_jump_iv, 2);
        VIEW_IDS.put(ResIds.item_jump_arrow_iv, 3);
        VIEW_IDS.put(ResIds.item_business_name_tv, 4);
    }

    public long dirtyFlags = -1L;

    public JumpItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private JumpItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[1],
                (TextView) bindings[4],
                (ImageView) bindings[3],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[0]
        );
        // Clears the layout tags that mapBindings matched on these two views.
        this.jumpText.setTag(null);
        this.businessNameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-invalidate bit 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int propertyId) {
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Local copy of the flags; the work below runs outside the lock.
        long dirtyFlags = 0x0L;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // Masks bits 0x1 and 0x2. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2 is
        // non-zero, so the color step runs.
        long bindingFlags = dirtyFlags & 0x3L;
        if (bindingFlags != 0x0L) {
            final int color = Color.parseColor("");
            jumpText.setTextColor(color);
        }
    }
}
