/*
 * Holds four views of the lockscreen_container layout, found by id once at construction, and has
 * no bindable expressions, since its overrides report nothing pending and accept no field changes.
 * The constructor is protected, so code outside the package and its subclasses gets an instance
 * through inflate. The root carries no data-binding tag, so whoever inflates it must keep the
 * binding.
 */
package app.chat.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The binding of the lock-screen page's frame (lockscreen_container). */
public class LockscreenContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout extraView;
    @NonNull
    public final TextView confirmButton;

    protected LockscreenContainerBinding(View root) {
        super(null, root, 0);
        this.container = root.findViewById(R.id.container);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.extraView = root.findViewById(R.id.extraView);
        this.confirmButton = root.findViewById(R.id.confirmButton);
    }

    @NonNull
    public static LockscreenContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true with a non-null root, the view passed in is that parent, and all
        // four ids are searched across its tree.
        return new LockscreenContainerBinding(inflater.inflate(R.layout.lockscreen_container, root, attachToRoot));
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
