package app.router.internal

import android.content.Context

/** What AdCardsBinding builds on: made with a context, a key and a title (no line shows more of it). */
open class AdCardsView(val context: Context, val key: String, val title: String)
