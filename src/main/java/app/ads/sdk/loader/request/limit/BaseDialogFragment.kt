/*
 * Gates ad loading on elapsed time: loadAd reads two timestamps from the record database and
 * throws an AdsException while either is too recent. Each record's key comes from the store of a
 * lazily built PageRefresher. Each PageRefresher pairs a URL config class with a refresh-settings
 * class and a prefs store. Requester and Fetcher wrap the database queries as suspending calls,
 * and the decoded string fields at the top feed the URL configs.
 */
package app.ads.sdk.loader.request.limit

import app.config.api.model.SessionManager
import app.ads.dialog.PageRefresher
import ads.guard.TypeInfo
import codec.strings.StringDecoder as ByteCipher
import app.common.lib.data.db.record.RecordDatabase
import app.common.lib.data.store.prefs.PrefsStore
import codec.strings.StringDecoder as StringCipher
import codec.strings.StringDecoder as TextCipher
import com.tz.gg.pipe.AdsException
import codec.strings.StringDecoder
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlin.math.abs

/**
 * Enforces a minimum interval between ad loads, based on timestamps kept in the record database.
 */
object BaseDialogFragment {

    /**
     * Decoded once when the object initialises; the URL config classes return these fields as
     * hosts and paths, and tertiaryPath keys the count Requester reads and writes.
     */
    @JvmField val primaryHost: String = byteArrayOf().let {
        ByteCipher.decode(it, 74)
        String(it, Charsets.UTF_8)
    }
    @JvmField val primaryPath: String = byteArrayOf().let { TextCipher.decode(it, 204, it, Charsets.UTF_8) }
    @JvmField val secondaryHost: String = byteArrayOf().let { TextCipher.decode(it, 187, it, Charsets.UTF_8) }
    @JvmField val secondaryPath: String = byteArrayOf().let { TextCipher.decode(it, 195, it, Charsets.UTF_8) }
    @JvmField val tertiaryPath: String = byteArrayOf().let { TextCipher.decode(it, 107, it, Charsets.UTF_8) }
    @JvmField val quaternaryPath: String = byteArrayOf().let { TextCipher.decode(it, 215, it, Charsets.UTF_8) }
    @JvmField val quinaryPath: String = byteArrayOf().let { TextCipher.decode(it, 91, it, Charsets.UTF_8) }
    @JvmField val senaryPath: String = byteArrayOf().let { TextCipher.decode(it, 205, it, Charsets.UTF_8) }
    @JvmField val septenaryPath: String = byteArrayOf().let { TextCipher.decode(it, 41, it, Charsets.UTF_8) }

    @JvmField val requester = Requester()
    @JvmField val fetcher = Fetcher()

    /**
     * Built on the first read of value, which the first fetchTimestamp call triggers; its store's
     * key names the record checked first in loadAd.
     */
    @JvmField val configLazy: Lazy<PageRefresher> = lazy {
        PageRefresher(settings = ConnectTimeoutConfig(), store = PrimaryUrlConfig(), prefs = PrefsStore.open(StringCipher.decode(byteArrayOf(), 237)))
    }

    /**
     * Built on the first read of value inside fetchConfig; its store's key names the record for
     * the second check in loadAd.
     */
    @JvmField val fetcherLazy: Lazy<PageRefresher> = lazy {
        PageRefresher(settings = ReadTimeoutConfig(), store = SecondaryUrlConfig(), prefs = PrefsStore.open(StringDecoder.decodeString(byteArrayOf(), 87)))
    }

    /**
     * Throws with code 152 when either check fails, and returns normally only when both stored
     * timestamps are at least intervalMs away from now.
     */
    @Throws(AdsException::class)
    suspend fun loadAd(instanceName: TypeInfo) {
        val config = SessionManager.getSession()?.getServerConfig()
        // Expiry is in seconds and falls back to 120 when there is no session or server config, so
        // 120 gives an intervalMs of 120000.
        val interval = if (config != null) config.expiry else 120L
        val intervalMs = interval * 1000L
        val lastRun = requester.fetchTimestamp()
        // abs makes a timestamp ahead of the clock block too. With intervalMs 120000, a run 30000
        // ms ago blocks. A missing record reads as 0, so the gap is the whole epoch time and the
        // check passes.
        if (abs(System.currentTimeMillis() - lastRun) < intervalMs) {
            // Each byte is XORed with the one before it; the first one with a fixed key
            val detail = byteArrayOf()
            for (i in 29 downTo 1) {
                detail[i] = (detail[i].toInt() xor detail[i - 1].toInt()).toByte()
            }
            detail[0] = (132 xor detail[0].toInt()).toByte()
            throw AdsException(152, StringCipher.decode(byteArrayOf(), 133) + instanceName + StringCipher.decode(byteArrayOf(), 203) + String(detail, Charsets.UTF_8) + " " + intervalMs)
        }
        // Reached only after the first check passes, so both records must be old enough for loadAd
        // to return.
        val lastRunAgain = fetcher.fetchConfig()
        if (abs(System.currentTimeMillis() - lastRunAgain) < intervalMs) {
            // Each byte is XORed with the one before it; the first one with a fixed key
            val detail = byteArrayOf()
            for (i in 14 downTo 1) {
                detail[i] = (detail[i].toInt() xor detail[i - 1].toInt()).toByte()
            }
            detail[0] = (116 xor detail[0].toInt()).toByte()
            throw AdsException(152, StringDecoder.decodeString(byteArrayOf(), 191) + instanceName + StringDecoder.decodeString(byteArrayOf(), 147) + String(detail, Charsets.UTF_8) + " " + intervalMs)
        }
    }

    /**
     * Supplies the first refresher's main and backup host and path from the decoded fields.
     */
    class PrimaryUrlConfig : PageRefresher.BaseUrlConfig() {
        override fun host(): String { return primaryHost }
        override fun path(): String { return primaryPath }
        override fun backupPath(): String { return secondaryPath }
        override fun backupHost(): String { return secondaryHost }
    }

    /**
     * Supplies the second refresher's addresses: host comes from quaternaryPath and backupHost
     * from senaryPath.
     */
    class SecondaryUrlConfig : PageRefresher.BaseUrlConfig() {
        override fun host(): String { return quaternaryPath }
        override fun path(): String { return quinaryPath }
        override fun backupPath(): String { return septenaryPath }
        override fun backupHost(): String { return senaryPath }
    }

    /**
     * Used by configLazy. It caps pages at 50 and takes its interval from the server's
     * connectTimeout, or 60 without a session or config.
     */
    class ConnectTimeoutConfig : PageRefresher.BaseRefreshSettings() {
        override fun getMaxPages(): Int { return 50 }
        override fun getKey(): String { return "" }
        override fun getInterval(): Long {
            val config = SessionManager.getSession()?.getServerConfig()
            if (config != null) return config.connectTimeout
            return 60L
        }
    }

    /**
     * Used by fetcherLazy. It caps pages at 50 and takes its interval from the server's
     * readTimeout, or 60 without a session or config.
     */
    class ReadTimeoutConfig : PageRefresher.BaseRefreshSettings() {
        override fun getMaxPages(): Int { return 50 }
        override fun getKey(): String { return "" }
        override fun getInterval(): Long {
            val config = SessionManager.getSession()?.getServerConfig()
            if (config != null) return config.readTimeout
            return 60L
        }
    }

    class Requester {
        /**
         * awaitSingleOrNull yields null when no record matches, which becomes 0 so loadAd treats
         * the last run as long ago.
         */
        suspend fun fetchTimestamp(): Long {
            val serverKey = configLazy.value.store.getKey()
            val response = RecordDatabase.recordDao().findRecord(serverKey)
            return response.awaitSingleOrNull()?.timestamp ?: 0L
        }

        suspend fun fetchStatus(): Int {
            // Reads the count stored under tertiaryPath, passing 0 as the second argument, and
            // suspends until the query emits.
            val response = RecordDatabase.recordDao().getCount(tertiaryPath, 0)
            return response.await()
        }

        suspend fun prefetch(total: Int): Int {
            // Waits for the write to finish before handing back the same total it was given.
            val response = RecordDatabase.recordDao().putCount(tertiaryPath, total)
            response.await()
            return total
        }
    }

    class Fetcher {
        suspend fun fetchConfig(): Long {
            // Same lookup as fetchTimestamp but keyed by fetcherLazy's store, with a missing
            // record likewise read as 0.
            val response = RecordDatabase.recordDao().findRecord(fetcherLazy.value.store.getKey())
            return response.awaitSingleOrNull()?.timestamp ?: 0L
        }
    }
}
