package app.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Only icon is kept as a field; alphaIcon, background and topRight go to the constructor but are
 * not stored.
 */
public abstract class WifiImageBinding extends ViewDataBinding {

    public static final int ID_NONE = 0;
    @androidx.annotation.NonNull

    public final ImageView icon;

    public WifiImageBinding(
            Object localFieldCount, View root, int view,
            ImageView icon, ImageView alphaIcon, ImageView background, TextView topRight
    ) {
        super(localFieldCount, root, view);
        this.icon = icon;
    }

}
