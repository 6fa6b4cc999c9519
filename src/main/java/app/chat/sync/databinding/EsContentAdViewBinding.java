/*
 * Holds the views of es_content_ad_view by id, and its overrides leave nothing to bind, so those
 * fields are its whole use. inflate uses a plain LayoutInflater and passes a null component.
 * Unlike the DataBindingUtil-based bindings here, the root gets no data-binding tag, so callers
 * keep the returned object themselves.
 */
package app.chat.sync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.sync.R;

/** The binding of the content page's native ad template (es_content_ad_view). */
public class EsContentAdViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView advertiser;
    @NonNull
    public final TextView callToAction;
    @NonNull
    public final ImageView mainImage;
    @NonNull
    public final FrameLayout mediaContainer;

    /**
     * Each id is searched in root's whole tree, and the fields are fixed once here.
     */
    public EsContentAdViewBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.title);
        this.advertiser = root.findViewById(R.id.advertiser);
        this.callToAction = root.findViewById(R.id.callToAction);
        this.mainImage = root.findViewById(R.id.mainImage);
        this.mediaContainer = root.findViewById(R.id.mediaContainer);
    }

    @NonNull
    public static EsContentAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, LayoutInflater returns that root, so the ids
        // are looked up across the parent's tree.
        return new EsContentAdViewBinding(null, inflater.inflate(R.layout.es_content_ad_view, root, attachToRoot));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No pending work is ever reported, and executeBindings is empty, so a rebind has nothing
        // to do.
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
