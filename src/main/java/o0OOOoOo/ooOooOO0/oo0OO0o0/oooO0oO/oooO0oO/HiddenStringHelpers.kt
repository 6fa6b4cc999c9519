// Stand-in for the hidden-string hook's helpers under the names their callers use: hands on to
// codec.strings.TextBuilder, which applies no key and returns the bytes as they stand.
package o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import codec.strings.TextBuilder

/**
 * Returns what TextBuilder.appendDecoded gives for these bytes, key and builder. The builder is
 * handed on as given.
 */
fun o000OO00(bytes: ByteArray, key: Int, builder: StringBuilder): String = TextBuilder.appendDecoded(bytes, key, builder)

/**
 * Makes the same call as o000OO00 and gives the same result.
 */
fun ooO0oOO0(bytes: ByteArray, key: Int, builder: StringBuilder): String = TextBuilder.appendDecoded(bytes, key, builder)

/**
 * Uses the four-argument appendDecoded. A null value is handed on as it is.
 */
fun o0OOooo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
    TextBuilder.appendDecoded(bytes, key, builder, value)

/**
 * Same call as o0OOooo.
 */
fun oOO0oo0O(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
    TextBuilder.appendDecoded(bytes, key, builder, value)

/**
 * Same call as o0OOooo.
 */
fun oO0oooO(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
    TextBuilder.appendDecoded(bytes, key, builder, value)

/**
 * Same call as o0OOooo.
 */
fun oooOOOO(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
    TextBuilder.appendDecoded(bytes, key, builder, value)

/**
 * Same call as o0OOooo.
 */
fun ooOooO(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
    TextBuilder.appendDecoded(bytes, key, builder, value)

/**
 * The builder that the appendDecoded helpers above take.
 */
fun oOOo000O(value: Any?): StringBuilder = TextBuilder.newBuilder(value)

fun O00ooooO(bytes: ByteArray, key: Int, view: Any?): StringBuilder = TextBuilder.newTextBuilder(bytes, key, view)

/**
 * Returns TextBuilder.argsOf's map. V is unbounded, so value may be null when V is nullable.
 */
fun <V> o00o0O0(bytes: ByteArray, key: Int, value: V): HashMap<String, V> = TextBuilder.argsOf(bytes, key, value)

/**
 * Same call as o00o0O0.
 */
fun <V> oOOOoo00(bytes: ByteArray, key: Int, value: V): HashMap<String, V> = TextBuilder.argsOf(bytes, key, value)

/**
 * Its return type is whatever TextBuilder.track returns.
 */
fun oo000Ooo(bytes: ByteArray, key: Int, tracker: Any?, params: Map<String, *>?) =
    TextBuilder.track(bytes, key, tracker, params)

/**
 * The nullable flag goes to matches as it is.
 */
fun oO0oo0o(bytes: ByteArray, key: Int, value: Boolean?): Boolean = TextBuilder.matches(bytes, key, value)

/**
 * Same call as oO0oo0o.
 */
fun oooO00o(bytes: ByteArray, key: Int, value: Boolean?): Boolean = TextBuilder.matches(bytes, key, value)

fun oOOOOooo(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
    TextBuilder.displayMetrics(bytes, key, resources)

/**
 * Same call as oO0OO00O.
 */
fun ooOOoOO(bytes: ByteArray, key: Int, view: View, visibility: Int) = TextBuilder.applyText(bytes, key, view, visibility)

fun oO0OO00O(bytes: ByteArray, key: Int, view: View, visibility: Int) = TextBuilder.applyText(bytes, key, view, visibility)

// The hook only checks the list view here; the caller wants its adapter.
@Suppress("UNUSED_PARAMETER")
fun O0000O(bytes: ByteArray, key: Int, list: RecyclerView): RecyclerView.Adapter<*>? = list.adapter

/**
 * Ignores bytes and key through O0000O and returns the list's adapter, which is null while none is
 * set.
 */
fun ooOoOo00(bytes: ByteArray, key: Int, list: RecyclerView): RecyclerView.Adapter<*>? = O0000O(bytes, key, list)
