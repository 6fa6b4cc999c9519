/*
 * Holds the four views of the open_dialog_ad layout for the full-screen ad dialog: inflate builds
 * the view tree and the constructor finds each view by id once, keeping it in a final field. No
 * variables or observed fields are declared, so the binding callbacks do nothing and it never
 * reports pending bindings.
 */
package ad.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ad.open.R;

/** The binding of the full-screen ad dialog (open_dialog_ad): the ad's container, its progress, the loading cover and close. */
public class DialogHolder extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final View adView;
    @NonNull
    public final View loadingView;
    @NonNull
    public final View close;

    /**
     * findViewById returns null for an id the inflated tree lacks, so each field relies on
     * open_dialog_ad containing that id.
     */
    protected DialogHolder(View root) {
        super(null, root, 0);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.adView = root.findViewById(R.id.adView);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.close = root.findViewById(R.id.close);
    }

    @NonNull
    public static DialogHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new DialogHolder(inflater.inflate(R.layout.open_dialog_ad, root, attachToRoot));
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
