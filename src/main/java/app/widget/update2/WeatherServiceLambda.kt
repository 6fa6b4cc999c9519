/*
 * Asks scheduleUpdate for an update with a fixed delay of 3, using the stored application context.
 */
package app.widget.update2

import android.content.Context
import app.common.base.core.util.schedule.scheduleUpdate

class WeatherServiceLambda(
    private val appContext: Context
) {
    suspend fun invokeSuspend() {
        val currentDelay = 3L
        scheduleUpdate(appContext, currentDelay)
    }
}
