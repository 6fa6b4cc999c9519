package com.toolkit.util.core

import kotlin.random.Random

/** Picks one of its items at random, each as often as its weight says. */
class WeightRandom<T>(private val random: Random = Random.Default) {

    class Item<T>(val value: T) {
        var weight: Int = 0
    }

    private val items = mutableListOf<Item<T>>()

    fun add(item: Item<T>, weight: Int) {
        item.weight = weight
        items.add(item)
    }

    fun next(): Item<T> {
        var pick = random.nextInt(items.sumOf { it.weight })
        for (item in items) {
            pick -= item.weight
            if (pick < 0) return item
        }
        return items.last()
    }
}
