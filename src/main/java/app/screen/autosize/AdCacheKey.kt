/*
 * Identifies a cached ad by a string key together with an optional view factory, so one key paired
 * with different factories gives distinct entries.
 */
package app.screen.autosize

import ad.loader.core.render.ViewFactory
import ad.loader.core.session.AdSession2
import codec.strings.TextBuilder as BuilderCipher
import codec.strings.StringDecoder as StringCipher

class AdCacheKey(val key: String, val factory: ViewFactory?) {
    /**
     * This field is mutable and left out of equals and hashCode, so changing it never moves the
     * key within a hash map.
     */
    var binding: AdSession2? = null

    override fun equals(other: Any?): Boolean {
        return this === other || (other is AdCacheKey && key == other.key && factory == other.factory)
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (factory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 84)).append(key)
            .append(StringCipher.decode(byteArrayOf(), 36)).append(factory)
        return BuilderCipher.appendAndBuild(byteArrayOf(), 124, builder)
    }
}
