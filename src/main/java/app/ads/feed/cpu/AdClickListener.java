/*
 * Handles a click on a feed item by opening the news screen for the item's push message, then
 * telling the lifecycle listener held in the item's live data, if any, that the item detached. A
 * BooleanResultConsumer built from the same item is passed as the launch's result callback.
 */
package app.ads.feed.cpu;

import android.content.Context;
import android.view.View;

import app.parcel.model.LifecycleListener;
import app.parcel.model.PushMessage;
import news.webview.NewsActivity;

public final class AdClickListener implements View.OnClickListener {
    public final AppFileInfo.ClickBinder item;

    public AdClickListener(final AppFileInfo.ClickBinder item) {
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        final AppFileInfo.ClickBinder item = this.item;
        NewsActivity.Companion companion = NewsActivity.Companion;
        final Context context = item.context;
        final PushMessage pushMessage = item.pushMessage;
        final String category = pushMessage.category;
        String category2;
        // Null category or source becomes an empty string, so the launch call always receives
        // non-null text.
        if (category == null) {
            category2 = "";
        } else {
            category2 = category;
        }
        final String source = pushMessage.source;
        String source2;
        if (source == null) {
            source2 = "";
        } else {
            source2 = source;
        }
        companion.startActivity(context, category2, source2, new BooleanResultConsumer(item));
        // The listener is read from liveData at click time, so a null value just skips onDetach.
        LifecycleListener listener = (LifecycleListener) item.liveData.getValue();
        if (listener != null) {
            listener.onDetach(item.context, item.pushMessage);
        }
    }
}
