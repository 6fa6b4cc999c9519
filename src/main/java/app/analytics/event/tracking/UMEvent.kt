package app.analytics.event.tracking

/** Event ids of the analytics service, named as the service knows them. */
object UMEvent {
    const val clean_recycled = "clean_recycled"
}
