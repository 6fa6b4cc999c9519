/*
 * Holds the four views of the ad_render_news_native layout, each found once by id when the binding
 * is built. The inflate factory inflates the layout and passes the returned view to the
 * constructor, which looks each view up beneath it. The layout has no binding expressions, so the
 * data-binding callbacks do nothing.
 */
package com.ads.render.databinding;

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

/** The binding of the news native ad template (ad_render_news_native). */
public class AdRenderNewsNativeBinding extends ViewDataBinding {
    @NonNull
    public final TextView headlineView;
    @NonNull
    public final ImageView mainImageView;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final TextView titleView;

    protected AdRenderNewsNativeBinding(View root) {
        // The binding component is null and there are zero local fields, so the binding watches no
        // observable data; that is why onFieldChange below never reports a change.
        super(null, root, 0);
        this.headlineView = root.findViewById(R.id.headlineView);
        this.mainImageView = root.findViewById(R.id.mainImageView);
        this.mediaContainer = root.findViewById(R.id.mediaContainer);
        this.titleView = root.findViewById(R.id.titleView);
    }

    @NonNull
    public static AdRenderNewsNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new AdRenderNewsNativeBinding(inflater.inflate(R.layout.ad_render_news_native, root, attachToRoot));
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
