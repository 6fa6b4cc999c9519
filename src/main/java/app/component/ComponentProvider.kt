/*
 * Single-method interface that supplies an IntentHandler when asked.
 */
package app.component

fun interface ComponentProvider {
    fun provide(): IntentHandler
}
