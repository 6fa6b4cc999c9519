/*
 * Keeps a short, newest-first history of query strings read from intents. A list holds the order
 * and a set gives quick duplicate checks, and both are changed together under the set's lock. It
 * also stamps intents with rising request ids from a counter that is created on first use.
 */
package app.search.history

import codec.strings.StringDecoder
import android.content.Intent
import sdk.logging.ErrorLogger
import codec.strings.StringDecoder as ByteDecoder
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

object SearchHistory {

    /**
     * The counter is seeded on first use with the current millis mod 65535, so the seed lies in
     * 0..65534; a remainder of 500 makes the first id "501".
     */
    @JvmField
    val counter: Lazy<AtomicInteger> = lazy { AtomicInteger((System.currentTimeMillis() % 65535).toInt()) }
    @JvmField
    val maxHistorySize: Int = 10
    /**
     * Holds the same strings as recentQueryList, so membership checks need not scan the list.
     */
    @JvmField
    val recentQuerySet = HashSet<String>(32)
    @JvmField
    val recentQueryList = LinkedList<String>()

    init {
        StringDecoder.decode(byteArrayOf(), 35)
        ByteDecoder.decode(byteArrayOf(), 8)
    }

    /**
     * 记录关键词
     */
    @JvmStatic
    fun recordQuery(intent: Intent): String {

        // A missing extra is treated as empty, which makes the method return early below.
        val query = intent.getStringExtra(ByteDecoder.decode(byteArrayOf(), 21)) ?: ""

        // 判断关键词是否有效

        if (query.isEmpty()) return ByteDecoder.decode(byteArrayOf(), 129)

        // Empty queries have already returned, so only the else branch runs; the result is true
        // only when the query is not yet stored.
        val hasLog = if (query.isEmpty()) {
            false
        } else {
            val hasLog = !recentQuerySet.contains(query)

            logger().log(StringDecoder.decode(byteArrayOf(), 73) + hasLog + ByteDecoder.decode(byteArrayOf(), 209) + query)

            hasLog
        }

        // 只在没有重复关键词时才记录
        if (!hasLog) return ""

        //记录使用历史记录
        if (query.isNotEmpty()) {

            // The list and set are updated in one locked block so that both keep holding the same
            // queries.
            synchronized(recentQuerySet) {

                //推进队列
                recentQueryList.addFirst(query)
                recentQuerySet.add(query)
            }

            logger().log(StringDecoder.decode(byteArrayOf(), 171) + query)



            // 控制历史大小
            if (recentQueryList.size > maxHistorySize) {
                // With 10 stored, adding an 11th makes the size 11, so one pollLast drops the
                // oldest entry and the same string is taken out of the set.
                synchronized(recentQuerySet) {
                    while (recentQueryList.size > maxHistorySize) {
                        //list中删除最后一个（最老的）数据对象
                        val removed = recentQueryList.pollLast()
                        //set中删除该数据对象
                        if (removed != null) recentQuerySet.remove(removed)
                    }
                }
            }
        }

        // The query is returned only when it was newly recorded; a repeat returns an empty string
        // instead.
        return query
    }

    /**
     * 为 intent 添加递增的唯一编号
     */
    @JvmStatic
    fun attachRequestId(intent: Intent): String {
        // The counter is incremented before its value is read, so ids start one above the seed and
        // then rise by one per call.
        val requestId = counter.value.incrementAndGet().toString()
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 245), requestId)
        return requestId
    }

    @JvmStatic
    fun logger(): ErrorLogger.Printer = ErrorLogger.tag(StringDecoder.decode(byteArrayOf(), 8))
}
