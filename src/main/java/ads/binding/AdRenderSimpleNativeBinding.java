/*
 * Holds the four views of the ad_render_simple_native layout for code that fills a simple native
 * ad: inflate builds the view tree and the constructor finds the advertiser and headline texts,
 * main image and media container by id once. No variables are bound, so the binding hooks are
 * empty and hasPendingBindings always answers false.
 */
package ads.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ads.render.R;

/** The binding of the simple native ad template (ad_render_simple_native). */
public class AdRenderSimpleNativeBinding extends ViewDataBinding {
    @NonNull
    public final TextView advertiserText;
    @NonNull
    public final TextView headlineText;
    @NonNull
    public final ImageView mainImage;
    @NonNull
    public final FrameLayout mediaContainer;

    protected AdRenderSimpleNativeBinding(View root) {
        super(null, root, 0);
        this.advertiserText = root.findViewById(R.id.advertiserText);
        this.headlineText = root.findViewById(R.id.headlineText);
        this.mainImage = root.findViewById(R.id.mainImage);
        this.mediaContainer = root.findViewById(R.id.mediaContainer);
    }

    @NonNull
    public static AdRenderSimpleNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new AdRenderSimpleNativeBinding(inflater.inflate(R.layout.ad_render_simple_native, root, attachToRoot));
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
