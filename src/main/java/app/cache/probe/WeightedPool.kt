/*
 * Picks values at random, with each value's chance in proportion to its integer weight. Callers
 * chain add calls to register WeightedItem wrappers, and each add raises the running total.
 * Reading value or calling nextValue goes through pickItem. The Random is created on the first
 * pick and seeded from the clock.
 */
package app.cache.probe

import android.content.res.Resources
import codec.strings.TextBuilder as BuilderCodec
import codec.strings.StringDecoder as StringCodec
import java.util.Random

class WeightedPool<T> {

    class WeightedItem<T>(val value: T) {
        var weight: Int = 0

        override fun equals(other: Any?): Boolean {
            // Equality and hashing use only the wrapped value and ignore weight.
            return this === other || other is WeightedItem<*> && value == other.value
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return BuilderCodec.finish(
                byteArrayOf(-114),
                167,
                StringBuilder().append(StringCodec.decode(byteArrayOf(), 109)).append(value)
            )
        }
    }

    private val randomLazy = lazy(RandomSupplier)
    private var totalWeight = 0
    private val items = ArrayList<WeightedItem<T>>(8)

    val value: T get() = nextValue()

    fun nextValue(): T {
        return pickItem().value
    }

    // Walks the items from the last one down, subtracting weights until the random target falls inside one.
    fun pickItem(): WeightedItem<T> {
        if (items.isEmpty()) {
            throw Resources.NotFoundException(
                StringCodec.decode(
                    byteArrayOf(),
                    93
                )
            )
        }
        // add accepts only positive weights, so a non-empty pool has a positive total, which
        // nextInt needs. With A weighted 1 and then B weighted 3, the total is 4. Targets 0 to 2
        // fall inside B, and target 3 drops to 0 after B's 3 is subtracted, which selects A, so B
        // is picked 3 times in 4.
        var target = randomLazy.value.nextInt(totalWeight)
        for (i in items.lastIndex downTo 0) {
            val item = items[i]
            if (target < item.weight) {
                return item
            }
            target -= item.weight
        }
        return items.last()
    }

    fun add(item: WeightedItem<T>, weight: Int): WeightedPool<T> {
        // Zero or negative weights are ignored and the pool stays unchanged. This keeps every
        // stored weight above zero.
        if (weight <= 0) return this
        item.weight = weight
        totalWeight += weight
        items.add(item)
        return this
    }

    object RandomSupplier : () -> Random {
        override operator fun invoke(): Random {
            return Random(System.currentTimeMillis())
        }
    }
}
