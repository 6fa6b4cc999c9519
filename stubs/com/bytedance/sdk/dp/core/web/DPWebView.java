// Stands in for the ByteDance content SDK's web view (com.bytedance.sdk.dp): its listener type, under the shrunk name the caller uses.
package com.bytedance.sdk.dp.core.web;

public class DPWebView {
    public interface oooO0oO {
    }
}
