package app.model

/** A step row of the hotspot page: its text and its state (3 once done). */
data class TypedRecord(val status: Int, val text: String) {
    // the security check list keeps each row's place in it
    var position: Int = -1
}
