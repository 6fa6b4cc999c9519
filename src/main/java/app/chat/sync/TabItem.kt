package app.chat.sync

/** A page of the news tab strip. */
interface TabItem
