package app.cache.download.task

/** The update's download step; no line shows its work, so it hands the options on. */
class CacheDownloader : Worker2 {
    override fun intercept(chain: Worker2.Chain) = chain.proceed(chain.options)
}
