/*
 * Implements DPWebView.oooO0oO and keeps a reference to its ApiResult owner, declaring no methods.
 */
package app.ad.play;

import com.bytedance.sdk.dp.core.web.DPWebView;

public class AdWebViewBridge implements DPWebView.oooO0oO {
    public final ApiResult owner;

    public AdWebViewBridge(ApiResult owner) {
        this.owner = owner;
    }

}
