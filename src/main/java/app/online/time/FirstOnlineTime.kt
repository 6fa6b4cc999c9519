package app.online.time

/** The first trusted time the app ever got from the network, in ms; 0 until then. */
object FirstOnlineTime {
    @Volatile
    var time = 0L
}
