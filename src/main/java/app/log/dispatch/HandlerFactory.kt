/*
 * Supplies the handler that delivers LogDispatcher's messages on the main looper.
 */
package app.log.dispatch

import android.os.Handler
import android.os.Looper
import app.lifecycle2.WeakHandler

object HandlerFactory : Function0<Handler> {
    @Override
    public override fun invoke(): Handler {
        return WeakHandler(LogDispatcher, Looper.getMainLooper())
    }
}
