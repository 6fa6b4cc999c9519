package app.ad.consumers

/** The block that shows a page's ad in its container ([AdVisibilityConsumer] is its status callback). */
class AdShowBlock(private val outer: AdStatusOwner.Page) {
    fun getOuter(): AdStatusOwner.Page = outer
}
