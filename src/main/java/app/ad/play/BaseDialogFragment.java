package app.ad.play;

import app.sdk.content.core.ad.model.FeedItem;

/** The draw-ad page: which ad is current, and the host's listener for its video. */
public class BaseDialogFragment {
    public int currentIndex = -1;
    public VideoListener listener;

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
