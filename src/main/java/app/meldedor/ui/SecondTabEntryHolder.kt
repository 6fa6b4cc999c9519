package app.meldedor.ui

// The first tab's second choice is looked up here before its action is made; nothing sets it.
object SecondTabEntryHolder {
    @JvmField
    val none: (() -> Unit)? = null
}
