/*
 * Predicate that is true for -1 and false for every other value.
 */
package app.ui.scenes.header

import io.reactivex.rxjava3.functions.Function

object MinusOneFilter : Function<Int, Boolean> {
    override fun apply(it: Int): Boolean {
        return it != null && it == -1
    }
}
