/*
 * Contract for handling a received Intent, normal or ordered, returning an int.
 */
package app.component

import android.content.Context
import android.content.Intent

interface IntentHandler {
    fun onReceive(context: Context, intent: Intent): Int
    fun onReceiveOrdered(context: Context, intent: Intent): Int
}
