package app.chat.sync

/** A news channel as a feed source lists it: its name, its channel id and its kind. */
class ItemEntry(name: String, id: String, kind: String)
