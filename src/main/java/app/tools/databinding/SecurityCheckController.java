/*
 * Binds one security-check step's text: bind stores the item, sets a dirty bit and asks for a
 * rebind, and the pass then copies the item's text into the title. The dirty flags are read and
 * written only under the object's lock.
 */
package app.tools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.TypedRecord;
import com.lsyandroiddc.cqgctsalloy.uu.R;

/** Binding of scenes_item_security_check: one step of a security check, its text. */
public class SecurityCheckController extends ViewDataBinding {

    @NonNull
    public final TextView title;

    /**
     * The last item handed to bind; null before the first call.
     */
    @Nullable
    private TypedRecord mItem;

    /**
     * Nonzero while a pass is pending; bind and invalidateAll both set it.
     */
    private long mDirtyFlags = 0L;

    public SecurityCheckController(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.security_check_title);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public void bind(@Nullable TypedRecord item) {
        this.mItem = item;
        synchronized (this) {
            // ORed in, so a bit already set by invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Schedules a pass rather than running it, so several bind calls before it collapse into
        // one update.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the same single bit that bind sets, so the next pass
            // rereads the current item.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are set, so a bind during the pass is not lost.
            mDirtyFlags = 0L;
        }
        // A null item leaves the title as it was: binding item A, then null, keeps A's text on
        // screen.
        if (mItem != null) {
            title.setText(mItem.getText());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
