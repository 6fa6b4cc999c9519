/*
 * Turns AdItem player callbacks for one feed position into tracking calls, IDPAdListener
 * notifications and presenter commands. Each instance is bound to an index. Start, continue and
 * complete are tracked and reported only while the holder, cast to AdFeed.VideoCallback, reports
 * that index as current, so items that are not current stay silent. Pause is tracked and reported
 * without that check. Each state change is then forwarded to the outer presenter when one exists.
 * Error only forwards to the presenter. Release, progress and prepared do nothing.
 */
package app.ad.play;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

import app.ad.core.AdItem;
import app.ad.core.AdManager;
import app.ad.core.AdTracker;

public class AdVideoListener implements AdItem.AdPlayerListener {
    public final AppLabelComparator session;
    public final int index;
    public final AdItem item;
    /**
     * Raw map merged into every listener payload; may be null.
     */
    public final Map extras;

    public AdVideoListener(AppLabelComparator session, int index, AdItem item, Map extras) {
        this.session = session;
        this.index = index;
        this.item = item;
        this.extras = extras;
    }

    @Override
    public void onStart() {
        // Set before any other check so a later onContinue is allowed to notify the listener.
        session.started = true;
        if (session.holder != null && ((AdFeed.VideoCallback) session.holder).outer.currentIndex == index) {
            AdTracker.getInstance().trackStart(session.adData);
        }
        // The start callback with awardAmount runs whenever a holder exists, even when this index
        // is not current.
        if (session.holder != null) {
            ((AdFeed.VideoCallback) session.holder).onVideoStart(session.awardAmount);
        }
        // Without a listener map or ad data, no payload is built and only presenter forwarding
        // follows.
        if (AdManager.getInstance().adListeners != null && session.adData != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ad_id", session.adData.adId);
            params.put("request_id", item.getRequestId());
            if (extras != null) {
                // Merged after the fixed keys, so an extras entry named "ad_id" or "request_id"
                // replaces the value set above.
                params.putAll(extras);
            }
            // Listeners are looked up by the ad's key; a missing entry means no external callback.
            IDPAdListener adListener = AdManager.getInstance().adListeners.get(session.adData.adKey);
            if (adListener != null && session.holder != null
                    && ((AdFeed.VideoCallback) session.holder).outer.currentIndex == index) {
                adListener.onDPAdPlayStart(params);
            }
        }
        if (session.holder != null && ((AdFeed.VideoCallback) session.holder).outer.presenter != null) {
            ((AdFeed.VideoCallback) session.holder).outer.presenter.playVideo();
        }
    }

    @Override
    public void onContinue() {
        if (session.holder != null && ((AdFeed.VideoCallback) session.holder).outer.currentIndex == index) {
            AdTracker.getInstance().trackContinue(session.adData);
        }
        // Requires a prior onStart. A continue arriving first is still tracked above but is not
        // reported to the listener.
        if (AdManager.getInstance().adListeners != null && session.started && session.adData != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ad_id", session.adData.adId);
            params.put("request_id", item.getRequestId());
            if (extras != null) {
                params.putAll(extras);
            }

            IDPAdListener adListener = AdManager.getInstance().adListeners.get(session.adData.adKey);
            if (adListener != null && session.holder != null
                    && ((AdFeed.VideoCallback) session.holder).outer.currentIndex == index) {
                adListener.onDPAdPlayContinue(params);
            }
        }
        if (session.holder != null && ((AdFeed.VideoCallback) session.holder).outer.presenter != null) {
            ((AdFeed.VideoCallback) session.holder).outer.presenter.resumeVideo();
        }
    }

    @Override
    public void onPause() {
        // Unlike the other callbacks, pause is tracked with no holder or index check.
        AdTracker.getInstance().trackPause(session.adData);
        if (AdManager.getInstance().adListeners != null && session.adData != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ad_id", session.adData.adId);
            params.put("request_id", item.getRequestId());
            if (extras != null) {
                params.putAll(extras);
            }

            // Also notified without the current-index check, so a pause on a non-current item is
            // still reported.
            IDPAdListener adListener = AdManager.getInstance().adListeners.get(session.adData.adKey);
            if (adListener != null) {
                adListener.onDPAdPlayPause(params);
            }
        }
        if (session.holder != null && ((AdFeed.VideoCallback) session.holder).outer.presenter != null) {
            ((AdFeed.VideoCallback) session.holder).outer.presenter.pauseVideo();
        }
    }

    @Override
    public void onComplete() {
        if (session.holder != null && ((AdFeed.VideoCallback) session.holder).outer.currentIndex == index) {
            AdTracker.getInstance().trackComplete(session.adData);
        }
        if (AdManager.getInstance().adListeners != null && session.adData != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ad_id", session.adData.adId);
            params.put("request_id", item.getRequestId());
            if (extras != null) {
                params.putAll(extras);
            }

            IDPAdListener adListener = AdManager.getInstance().adListeners.get(session.adData.adKey);
            if (adListener != null && session.holder != null
                    && ((AdFeed.VideoCallback) session.holder).outer.currentIndex == index) {
                adListener.onDPAdPlayComplete(params);
            }
        }
        if (session.holder != null && ((AdFeed.VideoCallback) session.holder).outer.presenter != null) {
            ((AdFeed.VideoCallback) session.holder).outer.presenter.completeVideo();
        }
    }

    /**
     * Both error codes are ignored; only the presenter is told.
     */
    @Override
    public void onError(int i, int i1) {
        if (session.holder != null && ((AdFeed.VideoCallback) session.holder).outer.presenter != null) {
            ((AdFeed.VideoCallback) session.holder).outer.presenter.errorVideo();
        }
    }

    /**
     * Release, progress and prepared are deliberately no-ops.
     */
    @Override
    public void onRelease() {
    }

    @Override
    public void onProgress(long progress, long duration) {
    }

    @Override
    public void onPrepared() {
    }
}
