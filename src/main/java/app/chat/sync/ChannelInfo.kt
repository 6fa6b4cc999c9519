package app.chat.sync

/** A news channel the tab strip shows: its id, its title and whether the server turns it on. */
class ChannelInfo(val id: String, val title: String, val isEnabled: Boolean)
