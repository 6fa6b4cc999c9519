// Stands in for the content SDK's draw ad item (a third version of it): holds the listeners it is given; plays nothing.
package app.sdk.core.feed.content.ad;

import android.app.Activity;
import android.view.View;

/**
 * setListener and play only store their arguments in public fields; no code here ever invokes a
 * Listener, AdPlayerListener or VideoListener callback.
 */
public class AdItem {
    public Listener listener;
    public Activity activity;
    public AdPlayerListener playerListener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void play(Activity activity, AdPlayerListener playerListener) {
        this.activity = activity;
        this.playerListener = playerListener;
    }

    public interface Listener {
        void onClose();

        void onClick(View view, AdItem item);

        void onError(AdItem item, String message, int code);

        void onShown(AdItem item);

        void onTouch(AdItem item, float x, float y);

        void onViewShow(View view, AdItem item);
    }

    public interface AdPlayerListener {
        void onLoadStart();

        void onLoadEnd();

        void onLoadError(int code, String message);
    }

    public interface VideoListener {
        void onBufferProgress(long current, long duration);

        void onProgressUpdate(int progress, int total);

        void onPlay(AdItem adItem);

        void onResume(AdItem adItem);

        void onPause(AdItem adItem);

        void onPrepared(AdItem adItem);

        void onComplete(AdItem adItem);
    }
}
