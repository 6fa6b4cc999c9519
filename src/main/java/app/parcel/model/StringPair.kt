package app.parcel.model

/** A news tab or feed channel: its shown name and the key the feed is asked with. */
class StringPair(val name: String, val key: String)
