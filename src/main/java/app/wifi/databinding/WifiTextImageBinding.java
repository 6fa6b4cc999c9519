/*
 * Abstract binding base holding an ImageView and a TextView that the concrete binding passes in
 * once at construction; it adds no binding logic of its own.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WifiTextImageBinding extends ViewDataBinding {

    @androidx.annotation.NonNull

    public final ImageView icon;
    @androidx.annotation.NonNull

    public final TextView text;

    public WifiTextImageBinding(
            Object localFieldCount, View root, int view,
            ImageView icon, TextView text
    ) {
        super(localFieldCount, root, view);
        this.icon = icon;
        this.text = text;
    }

}
