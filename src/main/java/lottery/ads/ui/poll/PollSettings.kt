package lottery.ads.ui.poll

data class PollSettings(
    var enabled: Boolean = true,
    var intervalSec: Int = 30,
    var timeoutSec: Int = 30,
    var timestampMs: Long = System.currentTimeMillis(),
    var items: MutableList<Slot>
) {
    data class Slot(var start: Int, var end: Int, var weight: Int, var active: Boolean)
}
