/*
 * Forwards each message delivered on the given Looper to a Handler.Callback held only weakly, so
 * queued messages don't keep the callback reachable.
 */
package app.lifecycle2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler<T extends Handler.Callback> extends Handler{

    public WeakReference<T> callbackRef;

    public WeakHandler(T callback, Looper looper) {
        super(looper);
        this.callbackRef  = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        T callback = callbackRef.get();
        // Once the callback has been collected, later messages are dropped.
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
