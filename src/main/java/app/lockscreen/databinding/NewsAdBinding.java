/*
 * Holds a feed-ad row's six views, looked up by id in the constructor. The binding also stores
 * itself in the root view's data-binding tag, so DataBindingUtil.getBinding on that row view
 * returns this object. There is no inflate helper: the caller inflates the row and passes in its
 * root.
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

/** A feed-ad row: picture, icon, texts and its action button. */
public class NewsAdBinding extends ViewDataBinding {
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView awardAmountText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView subText;

    public NewsAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The component argument is passed on to the base class.
        super(bindingComponent, root, 0);
        categoryText = root.findViewById(R.id.category_text);
        image = root.findViewById(R.id.image);
        awardAmountText = root.findViewById(R.id.award_amount_text);
        icon = root.findViewById(R.id.icon);
        actionButton = root.findViewById(R.id.action_button);
        subText = root.findViewById(R.id.sub_text);
        // Clears the plain tag on the root, then stores this binding under the keyed data-binding
        // tag.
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
        // No fields are observed, so nothing ever triggers a rebind.
        return false;
    }
}
