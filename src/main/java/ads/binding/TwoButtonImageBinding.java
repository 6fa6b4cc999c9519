/*
 * Binds six views of the ad__tmpl_two_btn_image template, from the headline and title texts to the
 * media container and the clickable button, each found by id once from a root the caller inflated.
 * Nothing is observed, so the data-binding hooks do nothing and no bindings are ever pending.
 */
package ads.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ads.render.R;

/** The binding of the native ad template ad__tmpl_two_btn_image. */
public class TwoButtonImageBinding extends ViewDataBinding {
    @NonNull
    public final TextView headlineView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView advertiserView;
    @NonNull
    public final ImageView mainImageView;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final Button clickableView;

    /**
     * clickableView is assigned to Button, so the view with that id must be a Button or a
     * subclass, or the assignment throws ClassCastException.
     */
    public TwoButtonImageBinding(View root) {
        super(null, root, 0);
        this.headlineView = root.findViewById(R.id.headlineView);
        this.titleView = root.findViewById(R.id.titleView);
        this.advertiserView = root.findViewById(R.id.advertiserView);
        this.mainImageView = root.findViewById(R.id.mainImageView);
        this.mediaContainer = root.findViewById(R.id.mediaContainer);
        this.clickableView = root.findViewById(R.id.clickableView);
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
