package lib.shared.state.store

import common.livedata.CashLiveData

/** Shared page state: the current progress value. */
class StateStore {
    val progress = CashLiveData<Float>()

    companion object {
        @JvmField
        val DEFAULT = StateStore()

        @JvmStatic
        fun getInstance(): StateStore = DEFAULT
    }
}
