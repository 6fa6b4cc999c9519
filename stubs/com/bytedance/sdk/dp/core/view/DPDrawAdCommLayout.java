// Stands in for the ByteDance content SDK's draw ad info layout (com.bytedance.sdk.dp): a plain frame; its refresh, under the shrunk name the caller uses, does nothing.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.widget.FrameLayout;

public class DPDrawAdCommLayout extends FrameLayout {
    public DPDrawAdCommLayout(Context context) {
        super(context);
    }

    public void o00o0ooo() {
    }
}
