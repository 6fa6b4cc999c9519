/*
 * Binds a result screen whose one variable, done, decides the visibility of two text views.
 * setDone stores the value and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears these bits under the lock, then recomputes the visibility when either bit is set.
 */
package app.tools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.lockscreen.ResIds;
import com.common.ui.binding.adapter.view.VisibilityAdapters;

public class ResultBinding extends ResultBindingBase {

    public static final SparseIntArray VIEW_IDS;

    static {
        // Slots 3 to 5 come from view ids. Slots 0 to 2 are found through layout tags.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResIds.done, 3);
        VIEW_IDS.put(ResIds.title, 4);
        VIEW_IDS.put(ResIds.desc, 5);
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (ImageView) bindings[3],
                (TextView) bindings[4]
        );
        // Clears the layout tags on the tag-located views.
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int propertyId) {
        return false;
    }

    @Override
    public void setDone(Boolean done) {
        // The value is stored before the flag is set, so the next pass reads the new value.
        this.done = done;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding first, then schedules the bind pass.
        notifyPropertyChanged(7);
        requestRebind();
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
        long dirtyFlags = 0x0L;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // The default false only matters when no bit is set, and in that case the views are not
        // touched.
        boolean leftVisible = false;
        Boolean done = this.done;
        long bindingFlags = dirtyFlags & 0x3L;
        if (bindingFlags != 0x0L) {
            // safeUnbox turns null into false. For example, done = null gives isShowText false and
            // leftVisible true, while done = TRUE gives leftVisible false.
            boolean isShowText = safeUnbox(done);
            leftVisible = !isShowText;
        }
        if (bindingFlags != 0x0L) {
            // Both views receive the same derived flag.
            VisibilityAdapters.setVisible(leftText, leftVisible);
            VisibilityAdapters.setVisible(rightText, leftVisible);
        }
    }
}
