/*
 * Closes the ad through the held controller on each click; with a null controller the click is
 * ignored.
 */
package app.ad.nativeview;

import android.view.View;

import ad.listener.AdListenerImpl;

public final class ClickHandler implements View.OnClickListener {
    public final AdListenerImpl controller;
    @Override
    public void onClick(View v) {
        if (controller != null) {
            controller.closeAd();
        }
    }

    public ClickHandler(AdListenerImpl controller) {
        this.controller = controller;
    }
}
