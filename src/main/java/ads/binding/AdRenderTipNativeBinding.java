/*
 * Wraps the ad_render_tip_native layout for a tip-style native ad: inflate builds the view and the
 * constructor resolves the click area, headline, icon and main image by id, kept in final fields.
 * With no bound variables, the binding overrides do nothing and report no pending work.
 */
package ads.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ads.render.R;

/** The binding of the tip native ad template (ad_render_tip_native). */
public class AdRenderTipNativeBinding extends ViewDataBinding {
    @NonNull
    public final View clickArea;
    @NonNull
    public final TextView headlineText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView mainImage;

    /**
     * clickArea is typed as a plain View, so any view class may carry that id; an id missing from
     * the tree leaves its field null, since findViewById returns null.
     */
    protected AdRenderTipNativeBinding(View root) {
        super(null, root, 0);
        this.clickArea = root.findViewById(R.id.clickArea);
        this.headlineText = root.findViewById(R.id.headlineText);
        this.iconImage = root.findViewById(R.id.iconImage);
        this.mainImage = root.findViewById(R.id.mainImage);
    }

    @NonNull
    public static AdRenderTipNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new AdRenderTipNativeBinding(inflater.inflate(R.layout.ad_render_tip_native, root, attachToRoot));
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
