/*
 * Supplies the single ShareItemBinder used for the share list, created lazily in a_5, and passes a
 * ShareDialogListener to it.
 */
package app.share.dialog;

import android.content.Context;

import com.bytedance.sdk.dp.proguard.at.a_2;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.feed.content.adapter.ItemBinder;

public class ShareItemProvider extends a_2 {
    public ShareItemBinder shareItem;

    @Override // com.bytedance.sdk.dp.proguard.at.a_2
    public List<ItemBinder> a_5() {
        ArrayList<ItemBinder> arrayList = new ArrayList<>();
        // The binder is created once and reused, so repeated calls to a_5 return lists holding the
        // same instance.
        if (this.shareItem == null) {
            this.shareItem = new ShareItemBinder();
        }
        arrayList.add(this.shareItem);
        return arrayList;
    }

    public ShareItemProvider(Context context, ShareDialogListener shareDialogListener) {
        super(context);
        ShareItemBinder shareItemBinder = this.shareItem;
        // The listener is stored only if the binder already exists when the constructor runs.
        if (shareItemBinder != null) {
            shareItemBinder.listener = shareDialogListener;
        }
    }

    public interface ShareDialogListener {
    }
}
