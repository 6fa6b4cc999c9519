/*
 * Relays video-playback callbacks for one feed ad to three consumers: AdTracker, the host's
 * IDPAdListener registered in AdManager under the ad's listenerKey, and the owner's listener on
 * the bound view holder. State is shared through the CleanupPageFragment session: onPlayStart sets
 * playStarted, and onPlayContinue reports to the host only after that flag is set. Most tracking
 * and host calls fire only while the owner's currentIndex still equals playToken, so they are
 * dropped for an ad the user has scrolled past. The owner's listener is notified either way.
 */
package app.ad.play;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

import app.sdk.content.core.ad.manager.AdItem;
import app.sdk.content.core.ad.manager.AdManager;
import app.sdk.content.core.ad.manager.AdTracker;
import app.sdk.content.core.ad.model.FeedItem;

public class AdPlayListener implements AdItem.AdPlayerListener {

    public final CleanupPageFragment session;
    /**
     * Position of the item this ad was bound for; it is compared with owner.currentIndex to tell
     * whether the ad is still the current one.
     */
    public final int playToken;
    public final AdItem requestInfo;
    /**
     * Untyped, nullable map merged into every host payload after ad_id and request_id, so keys of
     * the same name in it replace those two values.
     */
    public final Map extras;

    public AdPlayListener(CleanupPageFragment session, int playToken, AdItem requestInfo, Map extras) {
        this.session = session;
        this.playToken = playToken;
        this.requestInfo = requestInfo;
        this.extras = extras;
    }

    @Override
    public void onProgressUpdate(int currPosition, int duration) {
        // Progress goes only to the owner's listener; the position and duration are not passed on.
        if (session.holder != null) {
            if (((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.listener != null) {
                ((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.listener.onProgress();
            }
        }
    }

    /**
     * Buffering events have no consumer here.
     */
    @Override
    public void onBufferStart() {

    }

    @Override
    public void onBufferProgress(long current, long cacheProgress) {

    }

    @Override
    public void onPlayStart() {
        // Set before any check, so a later onPlayContinue is reported even if this start was not,
        // for example when currentIndex had already moved on.
        session.playStarted = true;
        // Tracking only counts while this ad is still the current item
        if (session.holder != null && ((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.currentIndex == playToken) {
            AdTracker.get().trackPlayStart(session.ad);
        }

        if (session.holder != null) {
            // The holder receives the session's maxAmount item each time playback starts, before
            // the host and owner listeners hear of it.
            FeedItem amount = session.maxAmount;
            ((BaseDialogFragment.DrawAdViewHolder) session.holder).bindMaxAmount(amount);
        }

        if (AdManager.get().listeners != null && session.ad != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", session.ad.id);
            map.put("request_id", requestInfo.requestId());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener listener = AdManager.get().listeners.get(session.ad.listenerKey);
            // Example: with playToken 2 and currentIndex 3 after a swipe, the payload is built but
            // onDPAdPlayStart is not called.
            if (listener != null && session.holder != null && ((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.currentIndex == playToken) {
                listener.onDPAdPlayStart(map);
            }
        }

        if (session.holder != null) {
            if (((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.listener != null) {
                ((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.listener.onStart();
            }
        }
    }

    @Override
    public void onPlayPause() {
        // Unlike the other events, a pause is tracked and sent to the host without the
        // currentIndex check.
        AdTracker.get().trackPlayPause(session.ad);

        if (AdManager.get().listeners != null && session.ad != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", session.ad.id);
            map.put("request_id", requestInfo.requestId());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener listener = AdManager.get().listeners.get(session.ad.listenerKey);
            if (listener != null) {
                listener.onDPAdPlayPause(map);
            }
        }

        if (session.holder != null) {
            if (((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.listener != null) {
                ((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.listener.onPause();
            }
        }
    }

    @Override
    public void onPlayContinue() {
        if (session.holder != null && ((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.currentIndex == playToken) {
            AdTracker.get().trackPlayContinue(session.ad);
        }

        // A continue is only reported after playback has actually started
        if (AdManager.get().listeners != null && session.playStarted && session.ad != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", session.ad.id);
            map.put("request_id", requestInfo.requestId());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener listener = AdManager.get().listeners.get(session.ad.listenerKey);
            if (listener != null && session.holder != null && ((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.currentIndex == playToken) {
                listener.onDPAdPlayContinue(map);
            }
        }

        if (session.holder != null) {
            if (((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.listener != null) {
                ((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.listener.onContinue();
            }
        }
    }

    @Override
    public void onPlayComplete() {
        // Completion is tracked and reported only for the current item, in the same way as start
        // and continue.
        if (session.holder != null && ((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.currentIndex == playToken) {
            AdTracker.get().trackPlayComplete(session.ad);
        }

        if (AdManager.get().listeners != null && session.ad != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", session.ad.id);
            map.put("request_id", requestInfo.requestId());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener listener = AdManager.get().listeners.get(session.ad.listenerKey);
            if (listener != null && session.holder != null && ((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.currentIndex == playToken) {
                listener.onDPAdPlayComplete(map);
            }
        }

        if (session.holder != null) {
            if (((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.listener != null) {
                ((BaseDialogFragment.DrawAdViewHolder) session.holder).owner.listener.onComplete();
            }
        }
    }

    /**
     * Release leaves session state such as playStarted unchanged.
     */
    @Override
    public void onPlayRelease() {

    }
}
