package ads.nativecache

import ad.loader.core.render.ViewFactory

/** A native ad's place in a feed list: the ad slot's key and the template that draws the ad. */
class NativeCacheEntry(key: String, viewFactory: ViewFactory)
