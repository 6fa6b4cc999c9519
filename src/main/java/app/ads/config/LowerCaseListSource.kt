/*
 * Supplies AbstractKeyFilter with keys read from SessionManager as a JSON string list, each
 * lowercased with the default locale.
 */
package app.ads.config

import app.config.api.model.SessionManager
import codec.strings.StringDecoder
import jsonkit.core.util.GsonUtil as JsonUtil
import java.util.Locale

class LowerCaseListSource : AbstractKeyFilter() {

    /**
     * Runs during construction, after the superclass constructor.
     */
    init {
        fillMissing()
    }

    override fun getAvailableKeys(): List<String> {

        val rawListJson = SessionManager.lookup(StringDecoder.decode(byteArrayOf(), 198))
        // An empty lookup gives an empty list. So does a parse that returns null.
        if (rawListJson.isNotEmpty()) {
            val rawList = JsonUtil.parseList(rawListJson, String::class.java)
                ?.map { item -> item.lowercase(Locale.getDefault()) }

            return if (rawList == null) listOf() else rawList
        } else {
            return listOf()
        }
    }
}
