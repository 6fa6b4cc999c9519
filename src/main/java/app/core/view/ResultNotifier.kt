/*
 * Ignores the Int it receives and always passes true to the consumer.
 */
package app.core.view

import app.home.menu.config.Callback2

internal class ResultNotifier(private val consumer: Callback2<Boolean>) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        consumer.accept(true)
    }
}
