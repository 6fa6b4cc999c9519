/*
 * Adapts a two-argument callback to AdSession.onAdStatus, casting the first argument to AdStatus
 * and the second to String.
 */
package app.ad.session;

import com.vellafen.apiimpl.ad.AdSession;
import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.home.menu.config.BiCallback;

public final class AdStatusCallback implements BiCallback {

    public final AdSession adSession;

    @Override
    public void call(Object first,Object second) {
        // Non-matching types throw ClassCastException.
        AdStatus status = (AdStatus) first;
        String adKey = (String) second;
        adSession.onAdStatus(status, adKey);
    }

    public AdStatusCallback(AdSession adSession) {
        this.adSession = adSession;
    }
}
