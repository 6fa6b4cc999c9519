package lottery.ads.ui.poll

import app.cache.probe.WeightedPool

data class PollSettings(
    var enabled: Boolean = true,
    var intervalSec: Int = 30,
    var timeoutSec: Int = 30,
    var timestampMs: Long = System.currentTimeMillis(),
    var items: MutableList<Slot>
) {
    /** The slot the next spin lands on, drawn by the weight its kind carries (start: 60, 15 or 25). */
    fun currentSlot(): Slot =
        items.fold(WeightedPool<Slot>()) { pool, slot -> pool.add(WeightedPool.WeightedItem(slot), slot.start) }.value

    data class Slot(var start: Int, var end: Int, var weight: Int, var active: Boolean)
}
