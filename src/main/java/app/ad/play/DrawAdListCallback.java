/*
 * Handles the result of an ad list load for a DrawAdHolder. It takes the first returned item and
 * attaches a listener that hides the holder's title and description views once the ad is shown.
 * When the holder's view holder reports an Activity, it also starts playback there. Player load
 * callbacks toggle a loading flag on the view holder's owner; on a player error they clear the ad
 * container and show the text views again. Finally, when the global ad config mode is 0, the
 * holder is asked to load another ad.
 */
package app.ad.play;

import android.app.Activity;
import android.view.View;

import java.util.List;

import app.sdk.core.feed.content.ad.AdItem;
import app.sdk.core.feed.content.ad.AdLoader;
import app.sdk.core.feed.content.settings.AdConfigManager;

public class DrawAdListCallback implements AdLoader.AdLoadCallback {
    public final DrawAdHolder owner;

    @Override // app.sdk.core.feed.content.ad.AdLoader.AdLoadCallback
    public void onLoadError(int code, String message) {
    }

    public DrawAdListCallback(DrawAdHolder drawAdHolder) {
        this.owner = drawAdHolder;
    }

    @Override // app.sdk.core.feed.content.ad.AdLoader.AdLoadCallback
    public void onListLoaded(List<AdItem> list) {
        // An empty list leaves adItem unchanged and also skips the mode-0 reload below.
        if (list.isEmpty()) {
            return;
        }
        // Only the first item is used; any further items in the list are ignored.
        this.owner.adItem = list.get(0);
        final AdItem adItem = this.owner.adItem;
        if (adItem != null) {
            adItem.setListener(new AdItem.Listener() {
                @Override // app.sdk.core.feed.content.ad.AdItem.Listener
                public void onClose() {
                }

                @Override // app.sdk.core.feed.content.ad.AdItem.Listener
                public void onClick(View view, AdItem item) {
                }

                @Override // app.sdk.core.feed.content.ad.AdItem.Listener
                public void onError(AdItem item, String message, int code) {
                }

                @Override // app.sdk.core.feed.content.ad.AdItem.Listener
                public void onShown(AdItem item) {
                    // Hide the title and description while the ad is on screen
                    if (DrawAdListCallback.this.owner.titleView != null) {
                        DrawAdListCallback.this.owner.titleView.setVisibility(View.INVISIBLE);
                    }
                    if (DrawAdListCallback.this.owner.descView != null) {
                        DrawAdListCallback.this.owner.descView.setVisibility(View.INVISIBLE);
                    }
                }

                @Override // app.sdk.core.feed.content.ad.AdItem.Listener
                public void onTouch(AdItem item, float x, float y) {
                }

                @Override // app.sdk.core.feed.content.ad.AdItem.Listener
                public void onViewShow(View view, AdItem item) {
                }
            });
            // play() needs an Activity, so playback starts only when the cached view holder's
            // context really is one; otherwise the item keeps its listener but is not played here.
            if (((DrawAdViewHolder) this.owner.cachedViews2).getActivity() instanceof Activity) {
                this.owner.adItem.play((Activity) ((DrawAdViewHolder) this.owner.cachedViews2).getActivity(), new AdItem.AdPlayerListener() {
                    @Override // app.sdk.core.feed.content.ad.AdItem.AdPlayerListener
                    public void onLoadStart() {
                        ((DrawAdViewHolder) DrawAdListCallback.this.owner.cachedViews2).owner.loading = true;
                    }

                    @Override // app.sdk.core.feed.content.ad.AdItem.AdPlayerListener
                    public void onLoadEnd() {
                        ((DrawAdViewHolder) DrawAdListCallback.this.owner.cachedViews2).owner.loading = false;
                    }

                    @Override // app.sdk.core.feed.content.ad.AdItem.AdPlayerListener
                    public void onLoadError(int code, String message) {
                        // A failed load undoes what onShown did: the loading flag is cleared, any
                        // added ad views are removed, and the title and description become visible
                        // again.
                        DrawAdHolder holder = DrawAdListCallback.this.owner;
                        ((DrawAdViewHolder) holder.cachedViews2).owner.loading = false;
                        if (holder.adContainer != null) {
                            DrawAdListCallback.this.owner.adContainer.removeAllViews();
                        }
                        if (DrawAdListCallback.this.owner.titleView != null) {
                            DrawAdListCallback.this.owner.titleView.setVisibility(View.VISIBLE);
                        }
                        if (DrawAdListCallback.this.owner.descView != null) {
                            DrawAdListCallback.this.owner.descView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
        // Runs whether or not playback started, so in mode 0 every non-empty result triggers the
        // next load.
        if (AdConfigManager.getInstance().config.mode == 0) {
            this.owner.loadAd();
        }
    }
}
