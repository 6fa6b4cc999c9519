package app.text

/** A size as one text: its number part and its unit part side by side. */
object TextFormat {
    fun format(size: String, unit: String): String = size + unit
}
