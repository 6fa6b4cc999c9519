/*
 * Forwards the end of a view animation to NetworkTestViewModel.onAnimEnd with the view model
 * passed in at construction; start and repeat events do nothing.
 */
package app.ad.play;

import android.view.animation.Animation;

import app.networktest.NetworkTestViewModel;

public class AnimationEndListener implements Animation.AnimationListener {
    public final NetworkTestViewModel owner;

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    public AnimationEndListener(NetworkTestViewModel networkTestViewModel) {
        this.owner = networkTestViewModel;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // onAnimEnd is static, so the stored owner tells it which view model to act on.
        NetworkTestViewModel.onAnimEnd(this.owner);
    }
}
