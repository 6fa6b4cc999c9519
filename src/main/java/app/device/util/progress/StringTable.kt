package app.device.util.progress

import protect.strings.StringCipher

object StringTable {

    init {
        StringCipher.decrypt(byteArrayOf(), 159)
        StringCipher.decrypt(byteArrayOf(), 167)
    }
}
