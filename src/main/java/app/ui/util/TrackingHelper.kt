/*
 * Maps an item id to an event name and records that event through EventTracker.
 */
package app.ui.util

import app.cache.probe.EventTracker

/**
 * 事件跟踪辅助方法
 */
fun logEvent(itemId: Int) {
    val eventKey = getEventName(itemId)
    val source = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oOOOoo00(byteArrayOf(), 177, eventKey)
    // The event name also goes into source under its own key.
    source.put(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 232), eventKey)
    val tracker = EventTracker.instance
    o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oo000Ooo(byteArrayOf(), 160, tracker, source)
}

/**
 * 根据itemId获取事件名称
 */
fun getEventName(itemId: Int) = when (itemId) {
    // Ids other than 2 and 4 share the default name.
    2 -> o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 162)
    4 -> o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 241)
    else -> o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 116)
}
