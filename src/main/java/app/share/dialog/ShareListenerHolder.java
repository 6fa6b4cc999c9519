/*
 * Wraps the a_2 object whose ooOooOO0 callback and dismiss method ShareItemBinder uses on click.
 */
package app.share.dialog;

import com.bytedance.sdk.dp.proguard.ar.a_2;

public class ShareListenerHolder implements ShareItemProvider.ShareDialogListener {
    public final a_2 callback;

    public ShareListenerHolder(a_2 callback) {
        this.callback = callback;
    }
}
