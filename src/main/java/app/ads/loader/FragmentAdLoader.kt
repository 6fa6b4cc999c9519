package app.ads.loader

/** The page's ad loader under the name the fragment load uses: the same logger. */
typealias FragmentAdLoader = ads.loader.timer.AdLoader<*>
