package app.model

/**
 * A ping answer: the host and the raw output; [firstIndex] is -1 when there was no output (0 once read),
 * [secondIndex] the round-trip delay in ms.
 */
class TextPair(val first: String, val second: String) {
    var firstIndex: Int = 0
    var secondIndex: Int = 0
}
