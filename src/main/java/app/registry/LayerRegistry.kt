package app.registry

import app.gallery.store.TypeState

class LayerRegistry private constructor() {

    private val cache by lazy {
        mutableMapOf<Int, TypeState>()
    }

    fun register(state: TypeState) {
        cache[state.type] = state
    }

    fun get(type: Int): TypeState? {
        return cache[type]
    }

    companion object {
        val instance: LayerRegistry by lazy {
            LayerRegistry()
        }
    }
}
