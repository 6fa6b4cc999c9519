package app.ad.play;

import app.sdk.content.core.ad.model.FeedItem;

/**
 * One draw ad's play session: the holder it plays in (a BaseDialogFragment.DrawAdViewHolder), the ad, the
 * amount shown once it plays, and whether its video has started.
 */
public class CleanupPageFragment {
    public Object holder;
    public FeedItem ad;
    public FeedItem maxAmount;
    public boolean playStarted = false;
}
