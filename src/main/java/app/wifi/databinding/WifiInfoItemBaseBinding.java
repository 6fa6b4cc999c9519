/*
 * Abstract binding base for an info item that exposes a nested DialogButtonsBinding plus a title
 * and a subtitle TextView, all fixed when the concrete binding calls this constructor.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WifiInfoItemBaseBinding extends ViewDataBinding {

    public static final int ID_NONE = 0;

    @androidx.annotation.NonNull

    public final DialogButtonsBinding buttons;
    @androidx.annotation.NonNull

    public final TextView title;
    @androidx.annotation.NonNull

    public final TextView subtitle;

    public WifiInfoItemBaseBinding(
            Object localFieldCount, View root, int view,
            DialogButtonsBinding buttons, TextView title, TextView subtitle
    ) {
        super(localFieldCount, root, view);
        this.buttons = buttons;
        this.title = title;
        this.subtitle = subtitle;
    }

}
