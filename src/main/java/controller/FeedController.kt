package controller

/** Hears how the feed's first page load goes, to show or hide the page's loading state. */
interface FeedController {
    fun onLoadStart()

    fun onLoadSuccess()

    fun onLoadFailed()
}
