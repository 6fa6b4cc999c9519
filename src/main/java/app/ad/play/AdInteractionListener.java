/*
 * Relays an AdItem's click and show callbacks to tracking and to the host's IDPAdListener, reading
 * the key, position and container from the NewsFragment holder. Primary and secondary clicks take
 * the same path: track an event, record a positioned click, then notify the listener with the
 * holder's ad data.
 */
package app.ad.play;

import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;

import app.ad.core.AdItem;
import app.ad.core.AdTracker;

public class AdInteractionListener implements AdItem.AdInteractionCallback {
    public final NewsFragment holder;

    public AdInteractionListener(NewsFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClick(View view, AdItem adItem) {
        AdTracker.getInstance().trackEvent(holder.adKey);
        // View.isShown is true only when the container and all its ancestors are visible, so
        // clicks on an off-screen container are not counted with a position.
        if (holder.adContainer != null && holder.adContainer.isShown()) {
            AdTracker.getInstance().trackClick(holder.adKey, holder.clickPosition);
        }
        // A null listener only skips the external callback; tracking above has already happened.
        IDPAdListener listener = holder.getAdListener();
        if (listener != null) {
            listener.onDPAdClicked(holder.getDpAdData());
        }
    }

    @Override
    public void onAdShow(AdItem adItem) {
        AdTracker.getInstance().trackShow(holder.adKey);
        IDPAdListener listener = holder.getAdListener();
        if (listener != null) {
            listener.onDPAdShow(holder.getDpAdData());
        }
    }

    @Override
    public void onAdSecondaryClick(View view, AdItem adItem) {
        AdTracker.getInstance().trackEvent(holder.adKey);
        if (holder.adContainer != null && holder.adContainer.isShown()) {
            AdTracker.getInstance().trackClick(holder.adKey, holder.clickPosition);
        }
        IDPAdListener listener = holder.getAdListener();
        if (listener != null) {
            listener.onDPAdClicked(holder.getDpAdData());
        }
    }
}
