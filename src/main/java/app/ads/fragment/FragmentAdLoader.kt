package app.ads.fragment

/** The page's ad loader under the name the key check uses: the same members (logger, createRequest, loadAsync). */
typealias FragmentAdLoader = ads.loader.timer.AdLoader<*>
