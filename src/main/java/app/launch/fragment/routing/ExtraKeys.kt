package app.launch.fragment.routing

import codec.strings.StringDecoder as ByteCipher
import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder as StringResolver

object ExtraKeys {

    @JvmField
    val activityKey: String = byteArrayOf().let {
        ByteCipher.decode(it, 30)
        String(it, Charsets.UTF_8)
    }

    @JvmField
    val fragmentKey: String = byteArrayOf().let { StringCodec.decode(it, 13, it, Charsets.UTF_8) }

    @JvmField
    val argumentsKey: String = byteArrayOf().let { StringCodec.decode(it, 13, it, Charsets.UTF_8) }

    @JvmField
    val tagKey: String = byteArrayOf().let { StringCodec.decode(it, 192, it, Charsets.UTF_8) }

    @JvmField
    val animatedKey: String = byteArrayOf().let { StringCodec.decode(it, 94, it, Charsets.UTF_8) }

    init {
        // Decoded but never stored.
        val unusedBytes = byteArrayOf()
        ByteCipher.decode(unusedBytes, 166)
        String(unusedBytes, Charsets.UTF_8)
    }

    @JvmField
    val boundsLeftKey: String = byteArrayOf().let { StringCodec.decode(it, 176, it, Charsets.UTF_8) }

    @JvmField
    val boundsTopKey: String = byteArrayOf().let { StringCodec.decode(it, 234, it, Charsets.UTF_8) }

    @JvmField
    val requestCodeKey: String = byteArrayOf().let { StringCodec.decode(it, 209, it, Charsets.UTF_8) }

    @JvmField
    val exitAnimKey: String = byteArrayOf().let { StringCodec.decode(it, 132, it, Charsets.UTF_8) }

    @JvmField
    val containerIdKey: String = byteArrayOf().let { StringCodec.decode(it, 70, it, Charsets.UTF_8) }

    @JvmField
    val popEnterAnimKey: String = byteArrayOf().let { StringCodec.decode(it, 248, it, Charsets.UTF_8) }

    @JvmField
    val enterAnimKey: String = byteArrayOf().let { StringCodec.decode(it, 188, it, Charsets.UTF_8) }

    @JvmField
    val pendingFlagKey: String = byteArrayOf().let { StringCodec.decode(it, 166, it, Charsets.UTF_8) }

    // The key the flow page's FlowPath travels under; hidden like the others (empty here).
    @JvmField
    val flowPathKey: String = ByteCipher.readString()

    @JvmField
    val stringKey: String = StringResolver.resolve(byteArrayOf(), 140)

}
