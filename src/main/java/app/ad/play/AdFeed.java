package app.ad.play;

/** The ad feed: which ad is current, and the presenter that drives the current ad's video. */
public class AdFeed {
    public int currentIndex = -1;
    public AdVideoTracker presenter;

    /** A page of the feed: it takes the award of the ad whose video starts. */
    public abstract static class VideoCallback {
        public final AdFeed outer;

        public VideoCallback(AdFeed outer) {
            this.outer = outer;
        }

        public abstract void onVideoStart(Object awardAmount);
    }
}
