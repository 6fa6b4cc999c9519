/*
 * Single-method callback whose onDone signals completion to the implementer.
 */
package app.ad.consumers

interface PopupCallback {
    // 完成
    fun onDone()
}
