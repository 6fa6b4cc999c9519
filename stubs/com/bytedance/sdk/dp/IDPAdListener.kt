// Stands in for the ByteDance content SDK's ad listener (com.bytedance.sdk.dp): the host's hooks for its ads' events.
package com.bytedance.sdk.dp

abstract class IDPAdListener {
    open fun onDPAdClicked(map: Map<String, Any?>?) {}

    open fun onDPAdShow(map: Map<String, Any?>?) {}

    open fun onDPAdPlayStart(map: Map<String, Any?>?) {}

    open fun onDPAdPlayPause(map: Map<String, Any?>?) {}

    open fun onDPAdPlayContinue(map: Map<String, Any?>?) {}

    open fun onDPAdPlayComplete(map: Map<String, Any?>?) {}
}
