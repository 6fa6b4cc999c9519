/*
 * Parses a flat XML configuration into key/value entries and caches them for lookup. Subclasses
 * supply the root element name and the input stream, and AssetConfigReader reads the stream from
 * an app asset. loadConfig walks to the root, turns its child elements into Entry objects named by
 * tag with their text as value, and installs the list and a key map together. getEntries loads
 * lazily and logs failures instead of throwing, while getStringValue only reads the map and never
 * loads.
 */
package app.config2

import android.content.Context
import app.base.di.AppComponentHolder
import sdk.logging.ErrorLogger
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class XmlConfigReader {
    private var items: List<Entry> = ArrayList()
    private var itemsByKey = HashMap<String, Entry>(16)

    data class Entry(var key: String, var value: String) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 219)).append(key)
                .append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 117)).append(value)
            return o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(byteArrayOf(35), 10, builder)
        }
    }

    abstract fun getName(): String
    @Throws(IOException::class)
    abstract fun openStream(): InputStream

    fun getContext(): Context {
        return AppComponentHolder.baseAppComponent.appContext()
    }

    /**
     * Returns an empty string when the key is absent or nothing has been loaded yet.
     */
    fun getStringValue(key: String): String = itemsByKey[key]?.value ?: ""

    @Throws(IOException::class, XmlPullParserException::class)
    fun loadConfig() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 206), false)
        // use closes the reader and the stream even when parsing throws.
        openStream().use { inputStream ->
            InputStreamReader(inputStream, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 192)).use { reader ->
                parser.setInput(reader)
                // Skips events up to the first start tag, which parseEntries requires to be named
                // getName().
                while (parser.next() != XmlPullParser.START_TAG) {
                }
                val result = parseEntries(parser)
                // The list and the map are replaced together under the instance lock, and a key
                // that appears twice maps to its last entry.
                synchronized(this) {
                    items = result
                    itemsByKey.clear()
                    for (item in result) {
                        itemsByKey[item.key] = item
                    }
                }
            }
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseEntries(parser: XmlPullParser): List<Entry> {
        parser.require(XmlPullParser.START_TAG, null, getName())
        val entries = ArrayList<Entry>()
        var entry: Entry? = null
        while (!(parser.next() == XmlPullParser.END_TAG && parser.name == getName())) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    if (entry != null) {
                        if (parser.eventType != XmlPullParser.START_TAG) {
                            throw IllegalStateException()
                        }
                        // Skip the whole nested element.
                        var depth = 1
                        // depth counts open elements, so this stops on the end tag matching the
                        // nested start.
                        while (depth != 0) {
                            when (parser.next()) {
                                XmlPullParser.START_TAG -> depth++
                                XmlPullParser.END_TAG -> depth--
                            }
                        }
                    }
                    // Each start tag opens an entry named by the tag, so an element without text
                    // keeps an empty value.
                    entry = Entry(parser.name, "")
                }
                XmlPullParser.END_TAG -> {
                    entry?.let(entries::add)
                    entry = null
                }
                XmlPullParser.TEXT -> {
                    // Text replaces the value, so only the last text inside an element is kept,
                    // and text between entries is dropped.
                    entry?.value = parser.text.orEmpty()
                }
            }
        }
        return entries
    }

    fun getEntries(): List<Entry> {
        // Loads only while the list is empty, so a config with no entries is parsed again on each
        // call. On failure the error is logged and the current list is returned.
        if (items.isEmpty()) {
            try {
                loadConfig()
            } catch (t: Exception) {
                val builder = StringBuilder()
                    .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 217))
                    .append(getName())
                ErrorLogger.logError(
                    t,
                    o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooO0oOO0(byteArrayOf(), 246, builder)
                )
            }
        }
        return items
    }

    class AssetConfigReader(
        private val assetName: String,
        private val name: String
    ) : XmlConfigReader() {
        override fun getName(): String = name

        @Throws(IOException::class)
        override fun openStream(): InputStream {
            return getContext().assets.open(assetName)
        }
    }

    companion object
}
