/*
 * Writes one debug line through the AdPrefs logger: a fixed text, the given index and a closing
 * bracket. It returns Unit, so it fits wherever an (Int) -> Unit is expected.
 */
package app.chat.sync

import app.ad.storage.AdPrefs

object IndexLogFunction : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        val logger = AdPrefs.logger()
        // Decode the log text in place
        val bytes = byteArrayOf()
        var position = 18
        while (position >= 1) {
            bytes[position] = (bytes[position].toInt() xor bytes[position - 1].toInt()).toByte()
            position--
        }
        bytes[0] = (94 xor bytes[0].toInt()).toByte()
        logger.debug(
            String(bytes, Charsets.UTF_8) +
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(51, 104), 19) + index + ']'
        )
    }
}
