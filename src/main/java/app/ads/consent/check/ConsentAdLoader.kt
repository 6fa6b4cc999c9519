package app.ads.consent.check

/** The page's ad loader under the name the consent check uses: the same members (logger, createRequest, loadAsync). */
typealias ConsentAdLoader = ads.loader.timer.AdLoader<*>
