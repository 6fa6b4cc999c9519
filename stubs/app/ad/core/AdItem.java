// Stands in for the content SDK's ad item (one version of it): its request id and the listeners it reports to.
package app.ad.core;

import android.view.View;

public interface AdItem {
    String getRequestId();

    interface AdInteractionCallback {
        void onAdClick(View view, AdItem adItem);

        void onAdShow(AdItem adItem);

        void onAdSecondaryClick(View view, AdItem adItem);
    }

    interface AdPlayerListener {
        void onStart();

        void onContinue();

        void onPause();

        void onComplete();

        void onError(int what, int extra);

        void onRelease();

        void onProgress(long progress, long duration);

        void onPrepared();
    }
}
