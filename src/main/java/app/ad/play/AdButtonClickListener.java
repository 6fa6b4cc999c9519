/*
 * Handles taps on an ad's action button for a DrawVideoController. Taps are ignored while the
 * container is not clickable. When auto-play is on and the video is stopped, the tap goes to the
 * ad container. Otherwise the tracker is asked to resume, and the icon is toggled based on whether
 * the tracker now reports playing. If it is playing, the icon is hidden and the ad collapses. If
 * not, the icon reappears with a short scale-in, adVideo resumes and the ad expands for this item.
 */
package app.ad.play;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import app.ad.core.AdItem;

public class AdButtonClickListener implements View.OnClickListener {
    public final DrawVideoController container;
    public final AdItem adItem;

    public AdButtonClickListener(DrawVideoController container, AdItem adItem) {
        this.container = container;
        this.adItem = adItem;
    }

    @Override
    public void onClick(View view) {
        if (!container.clickable) {
            return;
        }
        // With auto-play on and the video stopped, the click is handed to the ad container instead.
        if (!container.autoPlay || container.videoTracker.isPlaying()) {
            container.videoTracker.resumeVideo();
        } else if (container.adContainer != null) {
            container.adContainer.performClick();
            return;
        }
        // The animation below uses fillAfter, so it must be cleared first. Otherwise a leftover
        // transform would persist when the icon is hidden or the animation restarts.
        container.actionIcon.clearAnimation();
        if (container.videoTracker.isPlaying()) {
            container.actionIcon.setVisibility(View.GONE);
            container.collapseAd();
        } else {
            container.actionIcon.setVisibility(View.VISIBLE);
            ImageView view2 = container.actionIcon;
            // Built once and cached on the container, so later taps reuse the same animation
            // object.
            if (container.scaleAnimation == null) {
                // Scales from 150% down to 100% around the icon's centre; a 40px icon starts drawn
                // at 60px and shrinks back over 150 ms.
                container.scaleAnimation = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                container.scaleAnimation.setFillAfter(true);
                container.scaleAnimation.setDuration(150L);
                container.scaleAnimation.setInterpolator(new AccelerateInterpolator());
            }
            view2.startAnimation(container.scaleAnimation);
            container.adVideo.resumeVideo();
            container.expandAd(adItem);
        }
    }
}
