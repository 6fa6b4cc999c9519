package app.model

/**
 * How a scene's text is laid out: a prefix, the text, and the character ranges of the text that are set
 * as the highlighted number, the title and the coloured part (a null range is left plain).
 */
data class Envelope(
    val prefix: String,
    val text: String,
    val numberRanges: IntPair?,
    val titleRanges: IntPair?,
    val textColorRanges: IntPair?,
)
