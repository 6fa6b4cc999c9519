/*
 * Holds a one-picture news row's category text, author text and image, found by id from a
 * caller-inflated root. The binding also registers itself under the root's data-binding tag so it
 * can be retrieved from the row view later. The empty hooks mean callers fill the views directly.
 */
package app.lockscreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** A news row with one picture. */
public class NewsImageBinding extends ViewDataBinding {
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final ImageView image;

    public NewsImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        categoryText = root.findViewById(R.id.category_text);
        authorText = root.findViewById(R.id.author_text);
        image = root.findViewById(R.id.image);
        // Clears the plain tag so that only the keyed tag set next identifies the binding.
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
        // No observed fields exist, so this never reports a change.
        return false;
    }
}
