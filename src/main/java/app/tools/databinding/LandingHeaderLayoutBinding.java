/*
 * Abstract base that holds six final view references for the landing header. They are assigned
 * once in the constructor and read by subclasses and callers; the class adds no binding logic.
 */
package app.tools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LandingHeaderLayoutBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView descText;

    public final TextView actionText;

    public final ConstraintLayout contentLayout;

    public final LottieAnimationView lottieView;

    public final TextView subtitleText;

    /**
     * Stores each view exactly as given, with no null checks. The subclass decides which view
     * lands in which field purely through argument order.
     */
    public LandingHeaderLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
                                      TextView descText, TextView actionText, ConstraintLayout contentLayout,
                                      LottieAnimationView lottieView, TextView subtitleText
    ) {
        // ViewDataBinding uses localFieldCount to size its tracking of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.descText = descText;
        this.actionText = actionText;
        this.contentLayout = contentLayout;
        this.lottieView = lottieView;
        this.subtitleText = subtitleText;
    }

}
