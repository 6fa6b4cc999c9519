// Stands in for the content SDK's share dialog (com.bytedance.sdk.dp, shrunk name as the callers name it):
// a dialog that hands the chosen share action to its callback.
package com.bytedance.sdk.dp.proguard.ar;

import android.app.Dialog;
import android.content.Context;

public class a_2 extends Dialog {

    /** Told of the share action chosen in the dialog. */
    public interface oOOOo0O {
        void a(String action);
    }

    public oOOOo0O ooOooOO0;

    public a_2(Context context) {
        super(context);
    }
}
