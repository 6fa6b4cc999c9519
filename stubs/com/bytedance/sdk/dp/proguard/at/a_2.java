// Stands in for the content SDK's list adapter base (com.bytedance.sdk.dp, shrunk name as the callers name it):
// a list whose rows are made by the item binders its subclass gives.
package com.bytedance.sdk.dp.proguard.at;

import android.content.Context;

import java.util.List;

import app.sdk.core.feed.content.adapter.ItemBinder;

public abstract class a_2 {

    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    /** The binders of the list's rows. */
    public abstract List<ItemBinder> a_5();
}
