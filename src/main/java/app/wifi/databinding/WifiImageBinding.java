package app.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.wifi.R;

/**
 * Abstract binding base that keeps its icon ImageView. Its static inflate inflates
 * wifi_view_float_lottery and returns a WifiViewFloatLotteryBinding built on the new view.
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

    @NonNull
    public static WifiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated detached, with root used only for layout params; it is attached below only when
        // attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.wifi_view_float_lottery, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new app.wifi.feature.ui.databinding.WifiViewFloatLotteryBinding(null, view);
    }
}
