/*
 * Holds the six views of a news row with two text labels, an image strip and three pictures. Each
 * view is found by id once, when the binding is built, and the binding then stores itself on its
 * root view. It has no variables or expressions, so its update cycle does nothing, nothing is ever
 * pending and no field change is watched.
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

/** A news row with three pictures. */
public class NewsItemNewsImage3Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final View llImages;
    @NonNull
    public final ImageView ivImage1;
    @NonNull
    public final ImageView ivImage2;
    @NonNull
    public final ImageView ivImage3;

    public NewsItemNewsImage3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observed local fields, and zero matches onFieldChange
        // never having one.
        super(bindingComponent, root, 0);
        tvCategory = root.findViewById(R.id.tv_category);
        tvAuthor = root.findViewById(R.id.tv_author);
        llImages = root.findViewById(R.id.ll_images);
        ivImage1 = root.findViewById(R.id.iv_image1);
        ivImage2 = root.findViewById(R.id.iv_image2);
        ivImage3 = root.findViewById(R.id.iv_image3);
        root.setTag(null);
        // Kept under the library's own tag id, where DataBindingUtil.getBinding looks, so the same
        // binding can be fetched back from the row's root.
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
