package app.ad.nativead.cache

import ad.loader.core.render.ViewFactory
import ad.loader.core.session.AdSession2

/** One native ad row of a list: its slot id, the factory for its views, and the session once it has been asked for. */
class NativeCacheEntry(val key: String, val viewFactory: ViewFactory? = null) {
    var session: AdSession2? = null
}
