package app.ads.consent.check

import app.ads.sdk.pipe.policy.check.ConsentPolicy
import codec.strings.StringDecoder as StringCodec

// Asks whether the page may load and, if so, builds its ad request and loads it.
class ConsentCheckCoroutine(
    val listener: ConsentAdLoader,
    val loader: ConsentPolicy,
    val pageName: String
) {
    suspend fun run() {
        // Read the consent decision for this placement before asking for an ad.
        val allowed = loader.isAllowed(pageName)
        listener.logger.log(
            "${StringCodec.decode(byteArrayOf(), 70)}$allowed"
        )
        if (allowed) {
            val request = listener.createRequest(pageName)
            listener.loadAsync(request)
        }
    }
}
