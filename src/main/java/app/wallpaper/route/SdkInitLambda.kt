/*
 * Provides a callback object that ignores every component event it receives.
 */
package app.wallpaper.route

import app.base.component.api.event.core.ComponentEvent

/**
 * 空回调，收到事件后不做任何处理。
 */
object SdkInitLambda : (ComponentEvent) -> Unit {
    override fun invoke(event: ComponentEvent) {
    }
}
