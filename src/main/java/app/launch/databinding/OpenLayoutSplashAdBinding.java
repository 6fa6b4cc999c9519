/*
 * Inflates the splash ad layout and looks up its container frame and cover image by id once, in
 * the constructor. No variables are bound: the data-binding overrides do nothing and report no
 * pending work, so the binding only gives typed access to two views.
 */
package app.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The binding of the splash ad page (open_layout_splash_ad): the ad's container over a cover image. */
public class OpenLayoutSplashAdBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView coverImage;

    protected OpenLayoutSplashAdBinding(View root) {
        // A null component and zero local fields mean the base class observes nothing for this
        // binding.
        super(null, root, 0);
        this.container = root.findViewById(R.id.container);
        this.coverImage = root.findViewById(R.id.coverImage);
    }

    @NonNull
    public static OpenLayoutSplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through. When it is true and the parent is non-null, inflate
        // returns the parent instead of the layout root, so the id lookups search the parent.
        return new OpenLayoutSplashAdBinding(inflater.inflate(R.layout.open_layout_splash_ad, root, attachToRoot));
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
