/*
 * Holds the charging screen's five views and a ChargeViewModel reference. Both constructors end in
 * the one-argument form, which looks up every view by id once. The view model is only stored:
 * setViewModel neither observes it nor rebinds. Because the binding hooks are empty, callers must
 * update the animation, icon, percent and tips views themselves.
 */
package app.lockscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lsyandroiddc.cqgctsalloy.uu.R;

import app.viewmodel.ChargeViewModel;

/** The binding of the charging screen (lsc__layout_bat_cha_kl_container). */
public class LscLayoutBatChaKlContainerBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView percentView;
    @NonNull
    public final TextView tipsView;

    /**
     * This stays null until setViewModel is called.
     */
    @Nullable
    protected ChargeViewModel mViewModel;

    /** The binding of the layout as the module mapper makes it. */

    public LscLayoutBatChaKlContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Delegates to the one-argument constructor, so any supplied component is ignored and the
        // base class receives null.
        this(root);

    }


    protected LscLayoutBatChaKlContainerBinding(View root) {
        super(null, root, 0);
        this.lottieView = root.findViewById(R.id.lottieView);
        this.iconView = root.findViewById(R.id.iconView);
        this.animationView = root.findViewById(R.id.animationView);
        this.percentView = root.findViewById(R.id.percentView);
        this.tipsView = root.findViewById(R.id.tipsView);
    }

    @NonNull
    public static LscLayoutBatChaKlContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the parent is returned by inflate and
        // becomes this binding's root.
        return new LscLayoutBatChaKlContainerBinding(inflater.inflate(R.layout.lsc__layout_bat_cha_kl_container, root, attachToRoot));
    }

    @Nullable
    public ChargeViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable ChargeViewModel viewModel) {
        // No rebind follows, so the views keep their content until callers change them.
        this.mViewModel = viewModel;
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
        return false;
    }
}
