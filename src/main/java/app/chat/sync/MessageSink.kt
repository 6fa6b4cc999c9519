/*
 * StatusListener that reports callbacks outward. Start and warn each record a string in the
 * default ad store and pass the same string to EventTracker. OnNext and onFailure dispatch an
 * event whose payload is MapConverter.toMap of the received value. Stop, pause, resume and info do
 * nothing.
 */
package app.chat.sync

import app.ad.storage.AdPrefs
import app.cache.probe.EventTracker

class MessageSink(s: String) : Callbacks.StatusListener {

    override fun start() {
        val store = AdPrefs.getDefaultStore()
        // each byte is XOR-chained with the one before it; the first uses a fixed key
        val bytes = byteArrayOf()
        // The loop runs from the high index down, so each byte is XORed with its predecessor
        // before that predecessor itself changes.
        for (i in 14 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 175).toByte()
        store.record(String(bytes, Charsets.UTF_8))

        val tracker = EventTracker.instance
        val trackerBytes = byteArrayOf()
        // This repeats the transform above on a separate array, and its result goes to the
        // tracker.
        for (i in 14 downTo 1) {
            trackerBytes[i] = (trackerBytes[i].toInt() xor trackerBytes[i - 1].toInt()).toByte()
        }
        trackerBytes[0] = (trackerBytes[0].toInt() xor 175).toByte()
        tracker.track(String(trackerBytes, Charsets.UTF_8))
    }

    override fun onNext(o: Any?) {
        val bytes = byteArrayOf()
        // The event name is built with the same backward chain, keyed 192 at the first byte.
        for (i in 12 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 192).toByte()
        EventTracker.dispatchEvent(String(bytes, Charsets.UTF_8), MapConverter.toMap(o))
    }

    /**
     * Stop sends nothing to the store or the tracker.
     */
    override fun stop() {}

    override fun pause() {}

    override fun resume() {}

    override fun info(s: String) {}

    override fun warn(s: String) {
        val store = AdPrefs.getDefaultStore()
        val bytes = byteArrayOf()
        // This has the same shape as start, but with sixteen bytes and key 225.
        for (i in 15 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 225).toByte()
        store.record(String(bytes, Charsets.UTF_8))

        val tracker = EventTracker.instance
        val trackerBytes = byteArrayOf()
        for (i in 15 downTo 1) {
            trackerBytes[i] = (trackerBytes[i].toInt() xor trackerBytes[i - 1].toInt()).toByte()
        }
        trackerBytes[0] = (trackerBytes[0].toInt() xor 225).toByte()
        tracker.track(String(trackerBytes, Charsets.UTF_8))
    }

    override fun onFailure(o: Any?) {
        val bytes = byteArrayOf()
        // The failure event name uses twelve bytes and key 195, so it differs from onNext's name.
        for (i in 11 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 195).toByte()
        EventTracker.dispatchEvent(String(bytes, Charsets.UTF_8), MapConverter.toMap(o))
    }
}
