package app.ad.play;

import android.content.Context;

import app.sdk.content.core.ad.model.FeedItem;

/**
 * A draw-ad row of the page as the video controller keeps it: the page it sits in, the context it was
 * made in, and the ad data and amount it shows.
 */
public class DrawAdViewHolder extends BaseDialogFragment.DrawAdViewHolder implements EsContentAdViewBinding.Defaults {
    public final Context context;
    public Object shownAdData;
    public FeedItem maxAmount;

    public DrawAdViewHolder(BaseDialogFragment owner, Context context) {
        super(owner);
        this.context = context;
    }

    public Context getActivity() {
        return context;
    }

    public void showAdData(Object adData) {
        this.shownAdData = adData;
    }

    @Override
    public void bindMaxAmount(FeedItem amount) {
        this.maxAmount = amount;
    }
}
