/*
 * Holds a text-only news row's category, name and author views, found by id from a root inflated
 * by the caller. The binding stores itself under the root's data-binding tag so the row view leads
 * back to it. Nothing is bound automatically, so callers set all three texts.
 */
package app.lockscreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** A text-only news row: category, name and author. */
public class NewsItemNewsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAuthor;

    public NewsItemNewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvCategory = root.findViewById(R.id.tv_category);
        tvName = root.findViewById(R.id.tv_name);
        tvAuthor = root.findViewById(R.id.tv_author);
        // Clears the plain tag before the keyed tag records this binding on the row.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never schedules a rebind.
        return false;
    }
}
