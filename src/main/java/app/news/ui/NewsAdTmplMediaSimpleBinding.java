/*
 * Wraps the plain article ad template: the constructor finds its media frame, picture, headline
 * and advertiser by id and stores itself as the root's binding tag. It has no variables, so the
 * binding hooks are empty and no work is ever pending.
 */
package app.news.ui;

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

import com.lsyandroiddc.cqgctsalloy.uu.R;

/** The plain ad template under a news article: media, picture, headline and advertiser. */
public class NewsAdTmplMediaSimpleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final ImageView mainImageView;
    @NonNull
    public final TextView headlineView;
    @NonNull
    public final TextView advertiserView;

    public NewsAdTmplMediaSimpleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mediaContainer = root.findViewById(R.id.media_container);
        mainImageView = root.findViewById(R.id.main_image_view);
        headlineView = root.findViewById(R.id.headline_view);
        advertiserView = root.findViewById(R.id.advertiser_view);
        root.setTag(null);
        // Stored under the library's dataBinding tag id so the binding can later be fetched from
        // the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @NonNull
    public static NewsAdTmplMediaSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Unlike the Kotlin ad bindings, this inflates through the data-binding library, which
        // creates the binding for the layout itself instead of this calling the constructor; the
        // null argument means no binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.news_ad_tmpl_media_simple, root, attachToRoot, null);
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
