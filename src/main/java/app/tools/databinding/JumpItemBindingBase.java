/*
 * Holds the jump item's two texts, two images and its container, which a subclass finds and passes
 * in. This base only stores them as final fields, so they cannot be swapped after construction.
 */
package app.tools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The abstract part of the jump item's binding (tools_item_jump): its five views. */
public abstract class JumpItemBindingBase extends ViewDataBinding {

    public final TextView jumpText;

    public final TextView businessNameText;

    public final ImageView arrowImage;

    public final ImageView jumpImage;

    /**
     * The ConstraintLayout that lays out the other four views.
     */
    public final ConstraintLayout container;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its observed-field slots from it; the
     * views are stored as given.
     */
    protected JumpItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView jumpText, TextView businessNameText, ImageView arrowImage, ImageView jumpImage,
            ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.jumpText = jumpText;
        this.businessNameText = businessNameText;
        this.arrowImage = arrowImage;
        this.jumpImage = jumpImage;
        this.container = container;
    }
}
