package app.base.loading

/** A screen that covers itself with a loading state while an ad on it is on its way. */
interface LoadingHost {
    fun setLoading(loading: Boolean)
}
