// Stands in for the ByteDance content SDK's browser page (com.bytedance.sdk.dp; its opener under the shrunk name the caller uses): opens nothing.
package com.bytedance.sdk.dp.act;

public class DPBrowserActivity {
    public static void ooOoOo00(String url) {
    }
}
