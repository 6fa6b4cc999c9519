package com.tz.gg.zz.lock

/** Keeps the lock screen's last battery reading. */
class BatteryStatusWatcher {

    val stateSubject = State()

    class State {
        var level: Int = 0
            private set

        fun updateLevel(level: Int) {
            this.level = level
        }
    }
}
