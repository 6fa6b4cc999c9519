package app.ad.play;

import app.sdk.content.core.ad.model.FeedItem;

/** The draw-ad page: which ad is current, the host's listener for its video, its video presenter, and whether an ad is loading. */
public class BaseDialogFragment {
    public int currentIndex = -1;
    public VideoListener listener;
    public DrawVideoPresenter presenter;
    public boolean loading;

    public interface VideoListener {
        void onProgress();

        void onStart();

        void onPause();

        void onContinue();

        void onComplete();
    }

    /** A row of the page: it shows the amount of the ad that starts playing. */
    public abstract static class DrawAdViewHolder {
        public final BaseDialogFragment owner;

        public DrawAdViewHolder(BaseDialogFragment owner) {
            this.owner = owner;
        }

        public abstract void bindMaxAmount(FeedItem amount);
    }
}
