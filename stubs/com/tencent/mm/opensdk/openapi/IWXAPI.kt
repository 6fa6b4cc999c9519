// Stands in for the WeChat open SDK (com.tencent.mm.opensdk), a sign-in service: no WeChat app is here to take a
// registration, so none is accepted.
package com.tencent.mm.opensdk.openapi

interface IWXAPI {
    fun registerApp(appId: String?): Boolean
}
