/*
 * Reads the current time from a web server's Date response header and records it locally.
 * updateTime allows one fetch at a time through a compare-and-set flag, runs the request on the IO
 * dispatcher inside a flow and collects on the main dispatcher. A failed request is logged and
 * tried once more with a second URL, and a remaining error becomes 0. Positive times go to
 * TimeCache and WorkPrefs.
 */
package app.online.time

import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.base.data.local.prefs.work.WorkPrefs
import sdk.logging.ErrorLogger
import codec.strings.StringDecoder as StringCipher
import codec.strings.TextBuilder as ConcatCipher
import codec.strings.StringDecoder as TextCipher

object OnlineTimeTool {
    private val stateLazy = lazy { OnceFlag() }

    private val urls: List<String> = listOf()

    init {
        StringCipher.decode(byteArrayOf(), 251)
    }

    /**
     * Returns the Date header in epoch milliseconds for a 200 response and 0 otherwise. Connect
     * and read each time out after 5 seconds, and exceptions reach the caller.
     */
    private fun fetchServerTime(urlString: String): Long {
        return try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = StringCipher.decode(byteArrayOf(), 202)
                connectTimeout = 5000
                readTimeout = 5000
                connect()
            }

            // 获取服务器时间
            val serverTime = if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                connection.disconnect()
                connection.date
            } else {
                connection.disconnect()
                0L
            }

            serverTime
        } catch (e: Exception) {
            throw e
        }
    }


    @Synchronized
    fun updateTime() {
        // Returns at once while an update is running, because the collector clears the flag only
        // after it handles a value.
        if (!stateLazy.value.started.compareAndSet(false, true)) return

        GlobalScope.launch(Dispatchers.Main) {
            flow {
                val url = urls[Random.nextInt(urls.size)]
                try {
                    val time = fetchServerTime(url)
                    emit(time)
                } catch (e: Exception) {
                    val builder = StringBuilder()
                    ConcatCipher.appendDecoded(byteArrayOf(), 44, builder, url)
                    ErrorLogger.log(builder.append(TextCipher.decode(byteArrayOf(), 134)).append(e.message).toString())
                    // If this attempt also throws, the catch operator below logs it and emits 0.
                    val time = fetchServerTime(StringCipher.decode(byteArrayOf(), 191))
                    emit(time)
                }
            }.catch {
                ErrorLogger.log(TextCipher.decode(byteArrayOf(), 198) + it.message)
                emit(0L)
            }.flowOn(Dispatchers.IO).collect(object : FlowCollector<Long> {
                // Stores positive times, then allows the next update to start
                override suspend fun emit(value: Long) {
                    // Zero stands for a non-200 response, a missing Date header or a failed fetch,
                    // so nothing is stored for it.
                    if (value > 0L) {
                        TimeCache.holder.store(value)
                        // Locking keeps two updates from both setting the first time, and the
                        // saved preference is checked so a value stored earlier is kept.
                        synchronized(FirstOnlineTime) {
                            if (FirstOnlineTime.time == 0L) {
                                val once = WorkPrefs.getLong(TextCipher.decode(byteArrayOf(), 176), 0L)
                                if (once == 0L) {
                                    WorkPrefs.putLong(StringCipher.decode(byteArrayOf(), 161), value)
                                    FirstOnlineTime.time = value
                                }
                            }
                        }
                        WorkPrefs.putLong(TextCipher.decode(byteArrayOf(), 126), value)
                    }
                    // This also runs for 0, so a failed update does not block later calls.
                    stateLazy.value.started.set(false)
                }
            })
        }
    }

}
