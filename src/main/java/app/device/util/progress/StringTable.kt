/*
 * Its only code is an initializer that calls StringCipher.decrypt twice and discards both results.
 */
package app.device.util.progress

import codec.strings.StringDecoder as StringCipher

object StringTable {

    init {
        StringCipher.decrypt(byteArrayOf(), 159)
        StringCipher.decrypt(byteArrayOf(), 167)
    }
}
