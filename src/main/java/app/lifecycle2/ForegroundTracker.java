/*
 * Tracks whether the app is in the foreground from activity lifecycle and memory-trim callbacks,
 * and notifies listeners on each change. One shared instance lives in InstanceHolder. The
 * inBackground flag starts true; a resumed activity while it is true clears it and fires
 * onForeground. The started count falling to zero, or a UI-hidden trim, sets it again and fires
 * onBackground. Events arrive only after the instance is registered with the Application for both
 * callback kinds.
 */
package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import codec.strings.StringDecoder;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Weak references keep this set from holding activities alive; entries are added on create and
     * removed on destroy by identity.
     */
    public HashSet<WeakReference<Activity>> activities = new HashSet<>();
    /**
     * Counts activities between start and stop. For example, A starts (1), B starts (2), A stops
     * (1): the app stays in the foreground.
     */
    public AtomicInteger startedCount = new AtomicInteger(0);
    public CopyOnWriteArrayList<Listener> listeners;


    public static class InstanceHolder {
        /**
         * The instance is built on first access to this holder, and class initialization
         * guarantees it is built once.
         */
        public static final ForegroundTracker instance = new ForegroundTracker();
    }

    private ForegroundTracker() {
        new CopyOnWriteArrayList<>();
        listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Starts true so that the first resume counts as a move to the foreground.
     */
    public boolean inBackground = true;
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activities.add(new WeakReference<Activity>(activity));

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        // The loop ends right after the removal, so the fail-fast HashSet iterator is never
        // advanced after the set changes.
        for (WeakReference<Activity> o : this.activities) {
            if (o != null && o.get() == activity) {
                this.activities.remove(o);
                break;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity != null && !activity.getClass().getName().contains(StringDecoder.decrypt(new byte[]{}, 184))) {
            new WeakReference<Activity>(activity);
        }

        new WeakReference<Activity>(activity);
        // Only the background-to-foreground change notifies listeners, so repeated resumes while
        // visible fire nothing.
        if (this.inBackground) {
            this.inBackground = false;
            for (Listener o : this.listeners) {
                o.onForeground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.startedCount.incrementAndGet();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.startedCount.decrementAndGet();
        // Both conditions must hold, so onBackground fires once per change, for example when the
        // last of two started activities stops.
        if (!this.inBackground && this.startedCount.get() == 0) {
            this.inBackground = true;
            dispatchBackground();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {
        // The flag check stops a second background event when onActivityStopped has already sent
        // one, and the other way round.
        if (level == TRIM_MEMORY_UI_HIDDEN  && !this.inBackground) {
            this.inBackground = true;
            dispatchBackground();
        }
    }

    /**
     * Listeners sit in a copy-on-write list, so adding or removing one during dispatch does not
     * disturb this loop.
     */
    public final void dispatchBackground() {
        for (Listener o : this.listeners) {
            o.onBackground();
        }
    }

    public interface Listener{
        void onBackground();
        void onForeground();
    }
}
