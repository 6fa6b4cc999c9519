/*
 * Exposes the seven views of the full-screen animated ad layout as final fields, each set once by
 * id in the constructor; one of them is a Lottie animation view. Callers get an instance only
 * through inflate, which inflates ad_full_animated and hands its root to the constructor. The
 * data-binding hooks are empty because the layout binds no expressions, so the views are filled
 * from code.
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
import com.airbnb.lottie.LottieAnimationView;

/** The binding of the full-screen animated native ad template (ad_full_animated). */
public class FullAnimatedAdBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final View clickView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final TextView headlineView;
    @NonNull
    public final ImageView mainImageView;

    /**
     * The constructor is protected, so outside this package and its subclasses a binding exists
     * only by way of inflate. Each id must be in the layout, since findViewById returns null for
     * an id it does not find.
     */
    protected FullAnimatedAdBinding(View root) {
        super(null, root, 0);
        this.animationView = root.findViewById(R.id.animationView);
        this.clickView = root.findViewById(R.id.clickView);
        this.titleView = root.findViewById(R.id.titleView);
        this.iconView = root.findViewById(R.id.iconView);
        this.mediaContainer = root.findViewById(R.id.mediaContainer);
        this.headlineView = root.findViewById(R.id.headlineView);
        this.mainImageView = root.findViewById(R.id.mainImageView);
    }

    @NonNull
    public static FullAnimatedAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new FullAnimatedAdBinding(inflater.inflate(R.layout.ad_full_animated, root, attachToRoot));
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
