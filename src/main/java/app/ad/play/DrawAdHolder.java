package app.ad.play;

import android.view.View;
import android.view.ViewGroup;

import app.sdk.content.core.ad.model.FeedItem;
import app.sdk.core.feed.content.ad.AdItem;

/**
 * A draw-ad row: its feed item, the label data its label click reports, whether it takes clicks, the
 * loaded ad with the row it plays in (a DrawAdViewHolder), its container and the texts hidden while it shows.
 */
public class DrawAdHolder {
    public FeedItem item;
    public AdLabelInfo labelInfo = new AdLabelInfo();
    public boolean clickable = true;
    public AdItem adItem;
    public Object cachedViews2;
    public ViewGroup adContainer;
    public View titleView;
    public View descView;

    public boolean canClick() {
        return clickable;
    }

    /** Asks for the next draw ad; the SDK's loader is not in the build, so nothing is requested. */
    public void loadAd() {
    }
}
