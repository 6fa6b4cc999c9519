package app.ad.play;

/**
 * One ad's play session in the feed: the page holding it (an AdFeed.VideoCallback), its ad data, the
 * award it carries, and whether its video has started.
 */
public class AppLabelComparator {
    public boolean started = false;
    public Object holder;
    public AdData adData;
    public Object awardAmount;

    public static class AdData {
        public String adId;
        public String adKey;
    }
}
