/*
 * Turns live-data animation events into effects on a GoldIconLambda. Progress updates drive its
 * callback and move its image view between its bounds, start is forwarded, and end removes the
 * view.
 */
package app.lottery.gold

import sdk.logging.ErrorLogger
import codec.strings.StringDecoder as StringCodec
import app.animation.lifecycle.driver.AnimationEvent
import shared.lifecycle.LiveDataObserver

class AnimationObserver<T>(
    val owner: GoldIconLambda
) : LiveDataObserver<T> {
    override fun onChanged(value: T?) {
        // The unchecked cast throws for values that are not events. Update is tested first, so an
        // event with several flags is treated only as an update.
        val event = value as AnimationEvent

        when {
            event.isUpdate -> {
                val progress = event.tag
                // A null tag skips the update. Exceptions from the callback or the interpolation
                // are logged with their message, not rethrown.
                progress?.let {
                    try {
                        owner.callback?.update(it.toFloat())
                        // 调用 SharedElementAnim 的插值方法
                        SharedElementAnim.interpolateBounds(
                            owner.imageView,
                            owner.startPoint,
                            owner.endPoint,
                            it.toFloat()
                        )

                    } catch (e: Exception) {

                        ErrorLogger.tagged(StringCodec.decode(byteArrayOf(), 181))
                            .log(StringCodec.decode(byteArrayOf(), 110) + e.message)
                    }
                }
            }

            event.isStart -> {
                owner.callback?.onStart(event.animator!!)
            }

            event.isEnd -> {
                owner.container.removeView(owner.imageView)
                owner.callback?.onEnd(event.animator!!)
            }
        }
    }
}
