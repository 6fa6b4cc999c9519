package app.config.api.model

/** Keeps the status of the server's last answer: the refresh work waits longer after a good one. */
internal object ResponseReporter {
    suspend fun report(rsp: ApiResponse<*>) = OnlinePersistence.setRespStatus(rsp.status)
}
