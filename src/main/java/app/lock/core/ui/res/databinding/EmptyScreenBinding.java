/*
 * Holds the lock-screen empty page's views, found by id in the constructor, and links its time and
 * date texts to a TimeDisplay's two LiveData values. The link is made only in setViewModel, and
 * only if a lifecycle owner is already set, so the owner must be given before the view model. The
 * observers then update the texts until that owner is destroyed.
 */
package app.lock.core.ui.res.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.clock.TimeDisplay;
import com.airbnb.lottie.LottieAnimationView;
import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The binding of the lock-screen news card's empty page (ec__layout_empty_screen). */
public class EmptyScreenBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView anchorIcon;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView dateText;

    @Nullable
    private TimeDisplay viewModel;

    public EmptyScreenBinding(View root) {
        super(null, root, 0);
        this.animationView = root.findViewById(R.id.animationView);
        this.anchorIcon = root.findViewById(R.id.anchorIcon);
        this.messageText = root.findViewById(R.id.messageText);
        this.container = root.findViewById(R.id.container);
        this.timeText = root.findViewById(R.id.timeText);
        this.dateText = root.findViewById(R.id.dateText);
    }

    public void setViewModel(@Nullable TimeDisplay viewModel) {
        // The model is stored even when no observers can be attached.
        this.viewModel = viewModel;
        // With a null model or no owner, nothing observes, and nothing in this class adds the
        // observers later.
        if (viewModel != null && getLifecycleOwner() != null) {
            // Each call adds a new pair of observers, and earlier pairs stay registered until the
            // owner is destroyed.
            viewModel.getPrimaryText().observe(getLifecycleOwner(), timeText::setText);
            viewModel.getSecondaryText().observe(getLifecycleOwner(), dateText::setText);
        }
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
