package app.ad.base.sdk.model

/** The level an ad-module log line is written at; the ad listener writes at INFO. */
enum class LogLevel {
    INFO
}
