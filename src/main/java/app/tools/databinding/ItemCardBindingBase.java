/*
 * Holds the recommended-scene card's button, two texts and icon, which a subclass finds and passes
 * in. This base only stores them as final fields beside the state ViewDataBinding keeps.
 */
package app.tools.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The abstract part of the recommended-scene card's binding (scenes_item_landing_guide): its four views. */
public abstract class ItemCardBindingBase extends ViewDataBinding {

    public final Button button;

    public final TextView subtitle;

    public final ImageView icon;

    public final TextView title;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its observed-field slots from it.
     */
    protected ItemCardBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button button, TextView subtitle, ImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.subtitle = subtitle;
        this.icon = icon;
        this.title = title;
    }
}
