// Stand-in for the hidden-string hook's builder helpers: applies no key; the hidden text is the bytes as they stand.
@file:Suppress("UNUSED_PARAMETER")

package codec.strings

import android.content.res.Resources
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.View
import app.navigation.EventLogger
import java.nio.charset.Charset

/**
 * The one stand-in for the hook's helper shapes: the text it would have decoded is [StringDecoder.decode] of
 * the bytes, appended where the helper's name and its callers put it. The other helper names (TextBuilders,
 * StringAppender, StringConcat, BuilderDecoder, ...) are import aliases of this object or hand on to it.
 * Where a helper also takes a view, a flag or a value only to check it, the bytes are not used.
 */
object TextBuilder {

    // (bytes, key, builder): the text is appended and the builder's string returned.

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()

    /**
     * Like every three-argument helper down to finishWithDecoded, this changes the builder and
     * returns its whole content, not only the new part. For example, a builder holding "id=" with
     * the UTF-8 bytes of "ab" returns "id=ab", and the builder keeps that text.
     */
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    @JvmStatic
    fun appendDecodedToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    @JvmStatic
    fun appendTailAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    /**
     * The key never affects the text, since decoding reads the bytes as UTF-8 whatever the key is.
     */
    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    @JvmStatic
    fun buildWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    @JvmStatic
    fun closeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    @JvmStatic
    fun closeText(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    @JvmStatic
    fun closeWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    @JvmStatic
    fun complete(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    /**
     * Calling any of these twice on one builder appends the text twice; nothing checks for text
     * already there.
     */
    @JvmStatic
    fun decodeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    @JvmStatic
    fun decodeWith(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    @JvmStatic
    fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    @JvmStatic
    fun finishText(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    /**
     * Invalid UTF-8 bytes do not throw, because String's decoding puts the replacement character
     * in their place.
     */
    @JvmStatic
    fun finishWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecoded(bytes, key, builder)

    // (bytes, key, builder, value): the text, then the value, are appended and the builder's string returned.

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(StringDecoder.decode(bytes, key)).append(value).toString()

    /**
     * Each helper from here to appendDecodedAsString appends the text first, then the value
     * through StringBuilder.append(Object). For example, a builder "n=" with the bytes of "x" and
     * the value 3 returns "n=x3"; a null value adds the four letters "null".
     */
    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendDecodedAndValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendDecodedWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendDecodedWithValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    /**
     * The value is typed Any?, so an Int is boxed and appended as its digits: 42 adds "42", not a
     * character.
     */
    @JvmStatic
    fun appendIntField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendNextField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendLast(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendWithInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendWithNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendWithString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendWithText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    /**
     * No separator goes between the text and the value, so any spacing must already be in the
     * bytes or in the builder.
     */
    @JvmStatic
    fun buildMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun buildMismatchAlt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun buildTagMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun buildTagMismatchMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun composeMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun concat(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun decodeAndAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun decodeWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun decodeWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun formatMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    /**
     * Same result as appendDecoded with a value; the builder handed in keeps the appended text.
     */
    @JvmStatic
    fun appendDecodedAsString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value)

    // (bytes, key, bytes, charset): as StringDecoder.decode of the same shape.
    @JvmStatic
    fun build(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String =
        StringDecoder.decode(bytes, key, out, charset)

    // New builders. A view handed with the bytes is only checked by the hook, so the builder starts empty.

    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = StringBuilder().append(value)

    /**
     * The char goes through append(Char), so it is added as the character itself:
     * newBuilderWithChar(5, ':') holds "5:".
     */
    @JvmStatic
    fun newBuilderWithChar(value: Any?, char: Char): StringBuilder = StringBuilder().append(value).append(char)

    /**
     * Despite the name, this starts a new builder rather than adding to an existing one.
     */
    @JvmStatic
    fun appendChar(value: Any?, char: Char): StringBuilder = newBuilderWithChar(value, char)

    /**
     * The bytes, key and view are not read, so the result is always a fresh empty builder, and
     * callers must append all the text themselves.
     */
    @JvmStatic
    fun newBuilder(bytes: ByteArray, key: Int, view: Any?): StringBuilder = StringBuilder()

    @JvmStatic
    fun newTextBuilder(bytes: ByteArray, key: Int, view: Any?): StringBuilder = StringBuilder()

    @JvmStatic
    fun newLabelBuilder(bytes: ByteArray, key: Int, view: Any?): StringBuilder = StringBuilder()

    @JvmStatic
    fun textBuilder(bytes: ByteArray, key: Int, view: Any?): StringBuilder = newTextBuilder(bytes, key, view)

    /**
     * Same empty builder as newLabelBuilder.
     */
    @JvmStatic
    fun labelBuilder(bytes: ByteArray, key: Int, view: Any?): StringBuilder = newLabelBuilder(bytes, key, view)

    // Joins without hidden text.

    @JvmStatic
    fun concat(first: Any?, separator: Char, second: Any?): String =
        StringBuilder().append(first).append(separator).append(second).toString()

    /**
     * Nulls are not skipped: join(null, "x") gives "nullx".
     */
    @JvmStatic
    fun join(first: Any?, second: Any?): String = StringBuilder().append(first).append(second).toString()

    /**
     * This appends to the builder handed in, so the builder changes: "a" with the value 1 and end
     * ';' returns "a1;".
     */
    @JvmStatic
    fun build(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun wrap(builder: StringBuilder, value: Any?, end: Char): String = build(builder, value, end)

    @JvmStatic
    fun appendLastChar(builder: StringBuilder, value: Any?, end: Char): String = build(builder, value, end)

    @JvmStatic
    fun appendCharAndBuild(builder: StringBuilder, value: Any?, end: Char): String = build(builder, value, end)

    /**
     * Same as build; the end char always comes last.
     */
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Any?, end: Char): String = build(builder, value, end)

    // Flags: the value is only checked by the hook.

    @JvmStatic
    fun matches(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value == true

    /**
     * True only for Boolean true; both null and false give false, and the bytes are not read.
     */
    @JvmStatic
    fun flagOf(bytes: ByteArray, key: Int, value: Boolean?): Boolean = matches(bytes, key, value)

    @JvmStatic
    fun test(bytes: ByteArray, key: Int, value: Boolean?): Boolean = matches(bytes, key, value)

    // Event parameters: a new map for the values the caller puts next; the value handed here is only checked.

    @JvmStatic
    fun <V> argsOf(bytes: ByteArray, key: Int, value: V): HashMap<String, V> = HashMap()

    /**
     * Every helper down to create returns a new empty map on each call; the value is not put in
     * and only fixes V, so callers add the entries.
     */
    @JvmStatic
    fun <V> argsWith(bytes: ByteArray, key: Int, value: V): HashMap<String, V> = HashMap()

    @JvmStatic
    fun <V> paramsOf(bytes: ByteArray, key: Int, value: V): HashMap<String, V> = HashMap()

    @JvmStatic
    fun <V> paramsWith(bytes: ByteArray, key: Int, value: V): HashMap<String, V> = HashMap()

    @JvmStatic
    fun <V> createMap(bytes: ByteArray, key: Int, value: V): HashMap<String, V> = HashMap()

    @JvmStatic
    fun <V> newEventParams(bytes: ByteArray, key: Int, value: V): HashMap<String, V> = HashMap()

    @JvmStatic
    fun <V> newParams(bytes: ByteArray, key: Int, value: V): HashMap<String, V> = HashMap()

    /**
     * Same new empty map as argsOf.
     */
    @JvmStatic
    fun <V> create(bytes: ByteArray, key: Int, value: V): HashMap<String, V> = HashMap()

    // Events: the hidden text is the event name. The tracker's own type is not in this commit, so it is
    // reached through the program's EventLogger when it is one.

    @JvmStatic
    fun track(bytes: ByteArray, key: Int, tracker: Any?, params: Map<String, *>?) {
        // The event is sent only when tracker is an EventLogger; null or any other object drops it
        // with no error. The cast of params is unchecked, so its values go on exactly as the
        // caller put them.
        @Suppress("UNCHECKED_CAST")
        (tracker as? EventLogger)?.logEvent(StringDecoder.decode(bytes, key), params as Map<String, String>?)
    }

    /**
     * Same as track, with the same dropping of trackers that are not an EventLogger.
     */
    @JvmStatic
    fun dispatch(bytes: ByteArray, key: Int, tracker: Any?, params: Map<String, *>?) = track(bytes, key, tracker, params)

    // No tracker is handed in here, so there is nobody to send the event to.
    @JvmStatic
    fun sendEvent(bytes: ByteArray, key: Int, event: Any?, params: Map<String, *>?) = Unit

    // Views and resources: the bytes are only the hook's check message.

    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics

    /**
     * The bytes and key are not read; the result depends only on resources.
     */
    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics

    @JvmStatic
    fun invokeOn(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics

    @JvmStatic
    fun setClickable(bytes: ByteArray, key: Int, view: View, clickable: Boolean) {
        // Only the clickable flag changes; listeners already set on the view stay.
        view.isClickable = clickable
    }

    @JvmStatic
    fun applyText(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        // Only visibility changes, and it expects View.VISIBLE, INVISIBLE or GONE; no text on the
        // view is touched.
        view.visibility = visibility
    }

    // Spans, no hidden text.

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(ForegroundColorSpan(color), start, end, flags)

    /**
     * setSpan takes end as exclusive: color, "abcdef", 0, 3 colors "abc", and a range outside the
     * text throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun setForegroundColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        setColorSpan(color, text, start, end, flags)

    /**
     * Same span as setColorSpan, with the same range rules.
     */
    @JvmStatic
    fun setForegroundSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        setColorSpan(color, text, start, end, flags)

    /**
     * style takes a Typeface constant such as Typeface.BOLD; start, end and flags follow the same
     * rules as for the color spans.
     */
    @JvmStatic
    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(StyleSpan(style), start, end, flags)

    /**
     * Same span as setStyleSpan.
     */
    @JvmStatic
    fun setTextStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        setStyleSpan(style, text, start, end, flags)
}
