/*
 * Describes one flow as a source, a style, an ordered list of path entries and optional
 * parameters, and derives from them a name-to-PathInfo table and a single key string. Every
 * lookup, equals and hashCode first calls parser, so the derived state is built on first use and
 * then reused. After Java deserialization the transient fields come back null, and the
 * isNullOrEmpty checks treat that as not yet built. Equality and hashing rest only on the derived
 * key.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable
import app.base.util.maps.MapUtils
import codec.strings.StringDecoder
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.TextBuilder

class FlowPath(
    val from: String,
    val style: String,
    val paths: List<String>,
    val senseParams: String = ""
) : Serializable {

    /**
     * Two entries are equal when both name and ad name match, and the hash combines the same two
     * fields so it agrees with equals.
     */
    data class PathInfo(val name: String, val adName: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is PathInfo
                    && name == other.name
                    && adName == other.adName
        }

        override fun hashCode(): Int {
            return name.hashCode() * 31 + adName.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteDecoder.decode(byteArrayOf(), 40)).append(name)
                .append(ByteDecoder.decode(byteArrayOf(), 175)).append(adName)
            return TextBuilder.appendDecodedToString(byteArrayOf(109), 68, builder)
        }

    }


    @Transient
    private var pathNames = arrayListOf<String>()

    @Transient
    private var pathHash = mapOf<String, PathInfo>()

    @Transient
    private var cachedFlowKey = ""

    // Builds the path table and the flow key on first use.
    private fun parser() {
        // With no paths the table is never built, so containsPath stays false.
        if (paths.isNotEmpty()) {
            if (pathHash.isNullOrEmpty()) {
                val map = hashMapOf<String, PathInfo>()
                pathNames = arrayListOf()
                paths.forEach {
                    val parse: PathInfo = if (!it.isNullOrEmpty()) {

                        // Only the first two pieces matter: an entry split into ["a", "b", "c"]
                        // becomes PathInfo("a", "b"), and an entry split into ["a"] becomes
                        // PathInfo("a", "").
                        val items = it.split(*arrayOf<String>())

                        if (items.isEmpty())
                            PathInfo("", "")
                        else if (items.size == 1)
                            PathInfo(items[0], "")
                        else if (items.size > 1)
                            PathInfo(items[0], items[1])
                        else PathInfo("", "")

                    } else PathInfo("", "")
                    // A repeated name overwrites the earlier map entry, but pathNames keeps both,
                    // so step numbers still count every entry.
                    map[parse.name] = parse
                    pathNames.add(parse.name)
                }
                pathHash = map
            }

        }
        if (cachedFlowKey.isNullOrEmpty()) {
            // A blank parameter string becomes empty, and any other value is used trimmed.
            val adParam = senseParams.trim().takeIf { it.isNotEmpty() } ?: ""
            cachedFlowKey = paths.joinToString(StringDecoder.decode(byteArrayOf(), 197)) { it }
            val head = arrayOf(from, style, adParam)
                .joinToString(ByteDecoder.decode(byteArrayOf(), 20)) { it }
            // The final key is the joined head, then '/', then the joined paths.
            cachedFlowKey = TextBuilder.appendChar(head, '/').append(cachedFlowKey).toString()
        }

    }

    fun containsPath(path: String): Boolean {
        parser()
        // Entries that parse to an empty name are stored under "", but this guard means they are
        // never reported as contained.
        if (path.isEmpty()) {
            return false
        }
        return pathHash.containsKey(path)
    }

    fun containsStep(step: Int): Boolean {
        return containsPath(getStepPath(step))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This compares exact runtime classes, so a subclass instance never equals a plain
        // FlowPath.
        if (other == null || javaClass != other::class.java) return false

        other as FlowPath
        parser()
        other.parser()

        return cachedFlowKey == other.cachedFlowKey
    }

    override fun hashCode(): Int {
        parser()
        return cachedFlowKey.hashCode() * 31
    }

    fun getPathAdName(path: String): String {
        parser()
        if (path.isEmpty()) {
            return ""
        }
        val settingPath = pathHash[path]
        return settingPath?.adName ?: ""
    }

    fun getStepPath(step: Int): String {
        parser()
        // Steps count from 1: step 1 reads index 0, and step 0 or any step past the end yields "".
        return pathNames.getOrNull(step - 1) ?: ""
    }

    fun getStepAdName(step: Int): String = getPathAdName(getStepPath(step))

    val flowKey: String get() {
        parser()
        return cachedFlowKey
    }

    /**
     * This builds a one-entry map that carries the current flow key.
     */
    val param: Map<String, String> get() =
        MapUtils.mapOf(StringDecoder.decode(byteArrayOf(), 111) to flowKey)
}
