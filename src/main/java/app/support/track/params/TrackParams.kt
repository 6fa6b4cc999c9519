package app.support.track.params

import codec.strings.TextBuilder

/** Hands the hidden-string hook's event-parameter shapes on to the one stand-in (codec.strings.TextBuilder). */
object TrackParams {
    fun <V> create(bytes: ByteArray, key: Int, value: V): HashMap<String, V> = TextBuilder.newEventParams(bytes, key, value)

    fun track(bytes: ByteArray, key: Int, event: Any?, params: Map<String, *>?) = TextBuilder.sendEvent(bytes, key, event, params)
}
