/*
 * Gives a video row's title, subtitle and cover image, each found once by id when the binding is
 * created. There are no variables to bind, so invalidateAll, executeBindings and onFieldChange do
 * nothing and hasPendingBindings is always false.
 */
package app.main.feature.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** A news video row: title, subtitle and cover. */
public class NewsItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView subtitle;

    public NewsItemVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.title);
        cover = root.findViewById(R.id.cover);
        subtitle = root.findViewById(R.id.subtitle);
        // The plain tag is cleared, and the binding is stored under the data-binding tag id so
        // DataBindingUtil.getBinding on this root finds it.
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
        return false;
    }
}
