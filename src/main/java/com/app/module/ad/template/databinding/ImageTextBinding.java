/*
 * Holds the views of the ad_tmpl_image_text layout, which adds a title to the headline,
 * advertiser, media frame and main image of the media template. inflate creates the view tree, and
 * the constructor looks up each view beneath the returned root; all fields are final. Bindings
 * never go pending, so executePendingBindings has nothing to run.
 */
package com.app.module.ad.template.databinding;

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

/** The binding of the image-and-text native ad template (ad_tmpl_image_text). */
public class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView headline;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView advertiser;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final ImageView mainImage;

    protected ImageTextBinding(View root) {
        super(null, root, 0);
        this.headline = root.findViewById(R.id.headline);
        this.title = root.findViewById(R.id.title);
        this.advertiser = root.findViewById(R.id.advertiser);
        this.mediaContainer = root.findViewById(R.id.mediaContainer);
        this.mainImage = root.findViewById(R.id.mainImage);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new ImageTextBinding(inflater.inflate(R.layout.ad_tmpl_image_text, root, attachToRoot));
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
