/*
 * Handles a tap on an ad's label. When the holder allows clicks and has a feed item, it sends a
 * label-click event built from the holder's AdLabelInfo and the item's identifiers, then passes
 * the item's link URL, if there is one, to DPBrowserActivity.ooOoOo00.
 */
package app.ad.play;

import android.view.View;

import com.bytedance.sdk.dp.act.DPBrowserActivity;

import java.util.Map;

import app.sdk.content.core.ad.log.EventLogger;
import app.sdk.content.core.ad.model.FeedItem;
import app.sdk.content.core.ad.model.LinkInfo;

public class AdLabelClickListener implements View.OnClickListener {

    public final DrawAdHolder adContext;

    public AdLabelClickListener(DrawAdHolder adContext) {
        this.adContext = adContext;
    }

    @Override
    public void onClick(View v) {
        // Report the label click before opening its link
        if (adContext.canClick()) {
            // labelInfo is read without a null check, so a holder that has an item must also carry
            // label info.
            AdLabelInfo labelInfo = adContext.labelInfo;
            FeedItem item = adContext.item;
            if (item != null) {
                String tag = labelInfo.tag;
                String label = labelInfo.label;
                Map<String, Object> labelExtras = labelInfo.labelExtras;
                EventLogger logger = new EventLogger(tag, "ringtong_label_click", label, labelExtras);
                logger.putString("category_server", item.categoryServer);
                logger.putLong("group_id", item.groupId);
                logger.putLong("item_id", item.itemId);
                logger.putInt("group_source", item.groupSource);
                logger.send();
            }
        }

        // If the item has no link, only the event is sent and no page is opened.
        if (adContext.canClick() && adContext.item != null) {
            LinkInfo web = adContext.item.link;
            if (web != null) {
                DPBrowserActivity.ooOoOo00(web.url);
            }
        }
    }
}
