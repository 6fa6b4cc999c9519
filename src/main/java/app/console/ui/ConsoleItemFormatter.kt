/*
 * Turns a Route2 into one line of text. The line holds its name, a colon, valueText, a decoded
 * fragment and closeText. After that comes either a closing bracket or the joined pathList
 * entries.
 */
package app.console.ui

import app.ads.config.ConfigStore.Route2
import codec.strings.TextBuilder as StringBuilderDecoder
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

object ConsoleItemFormatter : kotlin.jvm.functions.Function1<Route2, String> {
    override fun invoke(it: Route2): String {
        val routeItem: Route2 = it
        val list = routeItem.pathList
        // A null or empty pathList takes the short form ending in ']'. Otherwise the form with the
        // joined paths is built.
        return if (list == null || list.isEmpty()) {
            routeItem.name + ":" + routeItem.valueText + StringDecoder.decode(kotlin.ByteArray(0), 72) + routeItem.closeText + "]"
        } else {
            val sb = StringBuilder()
            sb.append(routeItem.name).append(':').append(routeItem.valueText).append(StringDecoder.decode(kotlin.ByteArray(0), 96)).append(routeItem.closeText).append(StringDecoder.decode(kotlin.ByteArray(0), 102))
            val list2 = routeItem.pathList
            // Each path passes unchanged through NonNullStringValidator. The joined text and ')'
            // go to appendCharAndBuild, and its result is returned.
            StringBuilderDecoder.appendCharAndBuild(sb, list2!!.joinToString(TextDecoder.decode(byteArrayOf(-99), 178), transform = NonNullStringValidator), ')')
        }
    }
}
