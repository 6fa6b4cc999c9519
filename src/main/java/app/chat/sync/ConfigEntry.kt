package app.chat.sync

import androidx.fragment.app.Fragment

/** What the news feed page's injector is built from: the page's channel key and the page itself. */
class ConfigEntry(@JvmField val key: String?, @JvmField val value: Fragment)
