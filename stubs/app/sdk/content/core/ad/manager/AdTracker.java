// Stands in for the content SDK's ad play reporter (another version): takes the events, reports nothing.
package app.sdk.content.core.ad.manager;

import app.sdk.content.core.ad.model.FeedItem;

public class AdTracker {
    private static final AdTracker INSTANCE = new AdTracker();

    public static AdTracker get() {
        return INSTANCE;
    }

    public void trackPlayStart(FeedItem ad) {
    }

    public void trackPlayPause(FeedItem ad) {
    }

    public void trackPlayContinue(FeedItem ad) {
    }

    public void trackPlayComplete(FeedItem ad) {
    }
}
