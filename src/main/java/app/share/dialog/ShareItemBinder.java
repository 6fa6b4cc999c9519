/*
 * Binds string share actions to rows of the share dialog layout. Each of the four known action
 * strings picks an icon drawable and a title string. A click on the row's channel area hands the
 * action to the callback held by the current listener, then calls dismiss on that callback. The
 * listener is read at click time, so it may be assigned after binding.
 */
package app.share.dialog;

import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.ar.a_2;

import app.sdk.core.feed.content.adapter.ItemBinder;
import app.sdk.core.feed.content.adapter.ItemHolder;

public class ShareItemBinder extends ItemBinder {
    public ShareItemProvider.ShareDialogListener listener;

    @Override // app.sdk.core.feed.content.adapter.ItemBinder
    public Object getLayoutId() {
        return Integer.valueOf(R.layout.ttdp_item_share_dialog);
    }

    @Override // app.sdk.core.feed.content.adapter.ItemBinder
    public boolean accepts(Object item, int position) {
        // Only String items are taken, since bind casts the item to String.
        return item instanceof String;
    }

    @Override // app.sdk.core.feed.content.adapter.ItemBinder
    public void bind(ItemHolder itemHolder, Object item, int position) {
        final String action = (String) item;
        int iconViewId = R.id.ttdp_iv_icon;
        // Map the share action to its icon
        int iconIndex;
        // Example: "copy_link" gives index 2, which the next line turns into ttdp_share_copylink.
        switch (action) {
            case "report":
                iconIndex = 0;
                break;
            case "privacy_setting":
                iconIndex = 1;
                break;
            case "copy_link":
                iconIndex = 2;
                break;
            case "dislike":
                iconIndex = 3;
                break;
            default:
                iconIndex = -1;
                break;
        }
        // The nested ternary maps indexes 0 to 3 onto the report, privacy-setting, copy-link and
        // dislike drawables, in that order.
        int iconRes = iconIndex != 0 ? iconIndex != 1 ? iconIndex != 2 ? iconIndex != 3 ? -1 : R.drawable.ttdp_share_dislike : R.drawable.ttdp_share_copylink : R.drawable.ttdp_share_privacy_setting : R.drawable.ttdp_share_report;
        itemHolder.getView(iconViewId).setBackgroundResource(iconRes);
        // Map the share action to its title
        int titleIndex;
        // Same four cases as for the icon, so the title follows the same index; for example
        // "dislike" gives 3 and the dislike text.
        switch (action) {
            case "report":
                titleIndex = 0;
                break;
            case "privacy_setting":
                titleIndex = 1;
                break;
            case "copy_link":
                titleIndex = 2;
                break;
            case "dislike":
                titleIndex = 3;
                break;
            default:
                titleIndex = -1;
                break;
        }
        ((TextView) itemHolder.getView(R.id.ttdp_tv_title)).setText(titleIndex != 0 ? titleIndex != 1 ? titleIndex != 2 ? titleIndex != 3 ? -1 : R.string.ttdp_dislike_index_dislike_text : R.string.ttdp_str_copylink : R.string.ttdp_str_privacy_setting : R.string.ttdp_str_report);
        itemHolder.setOnClickListener(R.id.ttdp_ll_channel, new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // A click does nothing when no listener is set.
                ShareItemProvider.ShareDialogListener shareDialogListener = ShareItemBinder.this.listener;
                if (shareDialogListener != null) {
                    final String clickedAction = action;
                    // The listener must be a ShareListenerHolder; any other ShareDialogListener
                    // implementation throws a ClassCastException here.
                    final ShareListenerHolder shareListenerHolder = (ShareListenerHolder) shareDialogListener;
                    final a_2.oOOOo0O shareCallback = shareListenerHolder.callback.ooOooOO0;
                    if (shareCallback != null) {
                        shareCallback.a(clickedAction);
                    }
                    // dismiss is called whether or not ooOooOO0 is set.
                    shareListenerHolder.callback.dismiss();
                }
            }
        });
    }
}
