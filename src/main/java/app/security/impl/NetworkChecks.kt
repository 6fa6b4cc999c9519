package app.security.impl

import androidx.core.util.Consumer
import app.model.ParcelablePair
import app.security.api.ResourceVerifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.net.InetAddress

/**
 * Looks for the devices on the local network of [resourceName] (the phone's own IPv4 address): every other
 * address of its /24 is asked whether it answers; each one that does is reported as it is found.
 */
class NetworkChecks : ResourceVerifier {

    override suspend fun verifyResource(resourceName: String, onProgressUpdate: Consumer<ParcelablePair>): Boolean {
        val parts = resourceName.split('.')
        if (parts.size != 4) return false
        val prefix = parts.take(3).joinToString(".", postfix = ".")
        coroutineScope {
            (1..254).filter { "$prefix$it" != resourceName }.map { host ->
                async(Dispatchers.IO) {
                    val address = InetAddress.getByName("$prefix$host")
                    if (runCatching { address.isReachable(TIMEOUT_MS) }.getOrDefault(false)) {
                        val device = ParcelablePair(address.hostAddress ?: "", address.canonicalHostName)
                        synchronized(this@NetworkChecks) { onProgressUpdate.accept(device) }
                    }
                }
            }.awaitAll()
        }
        return true
    }

    private companion object {
        const val TIMEOUT_MS = 300
    }
}
