package app.launch.fragment.routing

import codec.strings.StringDecoder as ByteCipher
import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder

object ConfigKeys {

    @JvmField
    val bundleKey: String = ByteCipher.readString()

    // The name a flow's pages are launched and keyed under; hidden like the others (empty here).
    @JvmField
    val KEY: String = ByteCipher.readString()

    @JvmField
    val nameKey: String = byteArrayOf().let {
        ByteCipher.decode(it, 107)
        String(it, Charsets.UTF_8)
    }

    @JvmField
    val valueKey: String = byteArrayOf().let { StringCodec.decode(it, 15, it, Charsets.UTF_8) }

    @JvmField
    val sizeKey: String = byteArrayOf().let { StringCodec.decode(it, 168, it, Charsets.UTF_8) }

    @JvmField
    val typeKey: String = byteArrayOf().let { StringCodec.decode(it, 213, it, Charsets.UTF_8) }

    init {
        // Decoded but never stored.
        StringDecoder.decode(byteArrayOf(), 192)
    }

    @JvmField
    val flagKey: String = byteArrayOf().let { StringCodec.decode(it, 80, it, Charsets.UTF_8) }

    @JvmField
    val optionKey: String = StringDecoder.decode(byteArrayOf(), 45)

    @JvmField
    val countKey: String = StringDecoder.decode(byteArrayOf(), 105)

    @JvmField
    val limitKey: String = StringDecoder.decode(byteArrayOf(), 166)

    // The key of the module the phone-screen tip reads; no first-commit line shows it (empty, as the hidden keys read).
    @JvmField
    val adLoaderKey: String = ""

}
