package app.wifi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.vellafen.module.wifi.widget.FloatCountdownView;

/**
 * Only countdownView is kept as a field; the icon passed to the constructor is not stored.
 */
public abstract class WifiCountdownBinding extends ViewDataBinding {

    public static final int ID_NONE = 0;
    @androidx.annotation.NonNull

    public final FloatCountdownView countdownView;

    public WifiCountdownBinding(
            Object localFieldCount, View root, int view,
            ImageView icon, FloatCountdownView countdownView
    ) {
        super(localFieldCount, root, view);
        this.countdownView = countdownView;
    }

}
