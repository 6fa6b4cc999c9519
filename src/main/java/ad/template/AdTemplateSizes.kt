package ad.template

/**
 * Holds the three template ids, 1 to 3, as a static field for Java callers.
 */
object AdTemplateSizes {
    @JvmField
    val IDS = intArrayOf(1, 2, 3)
}
