package app.ads.config

import codec.strings.StringDecoder as StringCipher
import codec.strings.StringDecoder

/**
 * Stores a value in [cache] for every key in [keys], depending on
 * whether the key is listed in [available]
 * */
abstract class AbstractKeyFilter : PropertyBase() {

    abstract fun getAvailableKeys(): List<String>

    open fun fillMissing() {
        val availables = getAvailableKeys()
        for (k in keys) {
            val value = if (availables.contains(k))
                StringDecoder.decode(byteArrayOf(-46), 226)
            else StringCipher.decode(byteArrayOf(), 82)
            cache[k] = value
        }
    }
}
