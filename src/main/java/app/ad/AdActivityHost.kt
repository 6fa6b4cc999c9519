package app.ad

/** An activity that shows ads over its pages and is told when one closes. */
interface AdActivityHost {
    fun setAdShowing(showing: Boolean)
}
