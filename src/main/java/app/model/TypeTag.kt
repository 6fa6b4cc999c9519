package app.model

/** One entry of the fix-it list: the kind of thing that still needs the user's hand. */
data class TypeTag(val type: String)
