/*
 * Implements DPLikeAnimLayout.oOOOo0O while storing only a DrawAdHolder and a View given at
 * construction.
 */
package app.ad.play;

import android.view.View;

import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;

public class LikeAnimHolder implements DPLikeAnimLayout.oOOOo0O {
    public final DrawAdHolder holder;
    public final View view;

    public LikeAnimHolder(DrawAdHolder drawAdHolder, View view) {
        this.holder = drawAdHolder;
        this.view = view;
    }
}
