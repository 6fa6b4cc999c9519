/*
 * Gives code direct fields for the click area, icon, headline and main image of the
 * ad_render_tip_white_native layout. Construction through inflate looks each id up once under the
 * inflated view, and the fields never change afterwards. No binding expressions exist, so nothing
 * is ever pending or executed.
 */
package com.ads.render.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ads.render.R;

/** The binding of the white tip native ad template (ad_render_tip_white_native). */
public class AdRenderTipWhiteNativeBinding extends ViewDataBinding {
    @NonNull
    public final View clickView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView headlineView;
    @NonNull
    public final ImageView mainImageView;

    protected AdRenderTipWhiteNativeBinding(View root) {
        super(null, root, 0);
        this.clickView = root.findViewById(R.id.clickView);
        this.iconView = root.findViewById(R.id.iconView);
        this.headlineView = root.findViewById(R.id.headlineView);
        this.mainImageView = root.findViewById(R.id.mainImageView);
    }

    @NonNull
    public static AdRenderTipWhiteNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new AdRenderTipWhiteNativeBinding(inflater.inflate(R.layout.ad_render_tip_white_native, root, attachToRoot));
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
