/*
 * Gives native-ad code the main image and media container of the ad_render_single_media_native
 * layout, found by id once when inflate builds the view. Nothing is observed or bound, so every
 * binding hook is a no-op.
 */
package ads.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ads.render.R;

/** The binding of the single-media native ad template (ad_render_single_media_native). */
public class AdRenderSingleMediaNativeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mainImage;
    @NonNull
    public final FrameLayout mediaContainer;

    protected AdRenderSingleMediaNativeBinding(View root) {
        super(null, root, 0);
        this.mainImage = root.findViewById(R.id.mainImage);
        this.mediaContainer = root.findViewById(R.id.mediaContainer);
    }

    @NonNull
    public static AdRenderSingleMediaNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new AdRenderSingleMediaNativeBinding(inflater.inflate(R.layout.ad_render_single_media_native, root, attachToRoot));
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
