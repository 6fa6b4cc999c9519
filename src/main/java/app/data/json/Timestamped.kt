/*
 * Holds a timestamp, creation time by default, that refreshTimestamp resets to now.
 */
package app.data.json

/**
 * 带时间戳的数据基类，时间戳可刷新为当前时间
 */
open class Timestamped(var timestamp: Long = System.currentTimeMillis()) {
    open fun refreshTimestamp() {
        timestamp = System.currentTimeMillis()
    }
}
