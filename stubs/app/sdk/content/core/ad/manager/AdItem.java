// Stands in for the content SDK's ad item (another version of it): its request id and the player listener it reports to.
package app.sdk.content.core.ad.manager;

public interface AdItem {
    String requestId();

    interface AdPlayerListener {
        void onProgressUpdate(int currPosition, int duration);

        void onBufferStart();

        void onBufferProgress(long current, long cacheProgress);

        void onPlayStart();

        void onPlayPause();

        void onPlayContinue();

        void onPlayComplete();

        void onPlayRelease();
    }
}
