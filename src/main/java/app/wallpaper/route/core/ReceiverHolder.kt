package app.wallpaper.route.core

import app.component.CallbackRegistry
import app.router.api.internal.service.RouterListener

/** Ties the router's listeners to the system-event monitor; the events' handling is not shown by its callers. */
class ReceiverHolder(val listeners: CallbackRegistry<RouterListener>)
