package app.common.browser.resolver

import android.net.Uri

/** Sorts a link by its scheme; a link without one has no type. */
class UrlTypeResolver private constructor() {

    class UrlType(val type: String)

    fun resolve(url: String): UrlType? = Uri.parse(url).scheme?.let { UrlType(it) }

    companion object {
        private val INSTANCE = UrlTypeResolver()

        @JvmStatic
        fun instance(): UrlTypeResolver = INSTANCE
    }
}
