// Stands in for the WeChat open SDK (com.tencent.mm.opensdk): an API handle that answers as a device without WeChat.
package com.tencent.mm.opensdk.openapi

import android.content.Context

object WXAPIFactory {
    @JvmStatic
    fun createWXAPI(context: Context, appId: String?): IWXAPI = object : IWXAPI {
        override fun registerApp(appId: String?): Boolean = false
    }
}
