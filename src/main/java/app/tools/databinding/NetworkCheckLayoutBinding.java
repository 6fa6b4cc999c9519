/*
 * Abstract base that holds final references to the network-check views and the two included
 * bindings. All of them are set once in the constructor; the class carries no binding logic.
 */
package app.tools.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tracking.databinding.WatchTipIncludeBinding;

public abstract class NetworkCheckLayoutBinding extends ViewDataBinding {

    public final HeaderIncludeBinding headerInclude;

    public final LottieAnimationView networkCheckLottie;

    public final FrameLayout recyclerContainer;

    public final TextView countText;

    public final WatchTipIncludeBinding watchTipInclude;


    /**
     * The parameter order differs from the field declaration order, so callers must follow this
     * parameter list, not the field list. Values are stored as given, with no checks.
     */
    public NetworkCheckLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                     HeaderIncludeBinding headerInclude, LottieAnimationView networkCheckLottie,
                                     WatchTipIncludeBinding watchTipInclude, FrameLayout recyclerContainer,
                                     TextView countText
    ) {
        // localFieldCount is passed to ViewDataBinding, which uses it to size its observed-field
        // tracking.
        super(bindingComponent, root, localFieldCount);
        this.headerInclude = headerInclude;
        this.networkCheckLottie = networkCheckLottie;
        this.watchTipInclude = watchTipInclude;
        this.recyclerContainer = recyclerContainer;
        this.countText = countText;
    }

}
