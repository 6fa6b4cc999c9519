// Stands in for the content SDK's draw video controller: holds its row, ad, views and play state; the
// player calls (play, resume, stop, progress, end) do nothing, the ad it expands is held.
package app.ad.play;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout;

import app.sdk.core.feed.content.ad.AdItem;

public class DrawVideoController {
    public EsContentAdViewBinding.Defaults viewHolder;
    public Object adData;
    public AdItem awardAmount;
    public DPDrawAdCommLayout adCommLayout;
    public boolean pendingResume;
    public boolean prepared;
    public int playCount;
    public boolean clickable = true;
    public boolean autoPlay;
    public VideoView videoTracker;
    public AdVideoTracker adVideo;
    public View adContainer;
    public ImageView actionIcon;
    public ScaleAnimation scaleAnimation;
    public app.ad.core.AdItem expandedAd;

    /** The controller's video view: whether it plays, and its play/pause switch. */
    public interface VideoView {
        boolean isPlaying();

        void resumeVideo();
    }

    public static void updateProgress(DrawVideoController controller, long current, long duration) {
    }

    public static void playVideo(DrawVideoController controller) {
    }

    public static void resumeVideo(DrawVideoController controller) {
    }

    public static void handleVideoEnd(DrawVideoController controller) {
    }

    public void stopVideo() {
    }

    public void startPlay() {
    }

    public void resetVideo() {
    }

    public void bindAd(AdItem adItem) {
        this.awardAmount = adItem;
    }

    public void bindAdView(AdItem adItem) {
    }

    public void expandAd(app.ad.core.AdItem adItem) {
        this.expandedAd = adItem;
    }

    public void collapseAd() {
        this.expandedAd = null;
    }
}
