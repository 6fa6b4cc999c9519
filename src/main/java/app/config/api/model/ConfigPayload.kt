package app.config.api.model

/** The fetched configuration as the fetch coroutine names it. */
typealias ConfigPayload = OnlineConfig
