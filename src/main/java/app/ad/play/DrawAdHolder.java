package app.ad.play;

import app.sdk.content.core.ad.model.FeedItem;

/** A draw-ad row: its feed item, the label data its label click reports, and whether it takes clicks. */
public class DrawAdHolder {
    public FeedItem item;
    public AdLabelInfo labelInfo = new AdLabelInfo();
    public boolean clickable = true;

    public boolean canClick() {
        return clickable;
    }
}
