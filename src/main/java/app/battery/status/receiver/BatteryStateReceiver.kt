/*
 * Receives battery broadcasts, folds each one into a single shared BatteryState and pushes it
 * through a lazily created relay. A level update changes only level and type. Charging start and
 * stop set status and type, then run handleStateChange, which records a tracking event depending
 * on AdCacheEntry's enabled and active flags, and only then publish.
 */
package app.battery.status.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.cache.probe.EventTracker
import app.ad.core.lockscreen.monitor.AdCacheEntry
import anim.strings.LookupStrings

class BatteryStateReceiver: BroadcastReceiver() {

    /**
     * Mutable snapshot of the battery. The no-argument constructor leaves status and level at 0,
     * and type -1 also stands in when no type extra is present.
     */
    class BatteryState {
        var level: Int = 0
        var status: Int = 0
        var type: Int = -1

        constructor()

        constructor(status: Int, level: Int) {
            this.status = status
            this.level = level
        }
    }

    companion object {
        /**
         * The relay is built by BatteryStateSupplier on first access, so it starts at unknown
         * status and level 0 until a broadcast replaces that.
         */
        private val stateSubject = lazy(BatteryStateSupplier)
        /**
         * One instance is mutated and republished on every broadcast, so a subscriber holding an
         * earlier state sees later changes to it.
         */
        private val sharedState = BatteryState()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing context, intent or action ends processing without publishing anything.
        if (context == null || intent == null || intent.action == null) return
        if (intent.action == LookupStrings.batteryChangedAction()) {
            sharedState.apply {
                // Status is left untouched here, so it keeps whatever the last charging action
                // set. A missing level extra becomes 0.
                this.level = intent.getIntExtra(LookupStrings.levelExtraKey(), 0)
                type = intent.getIntExtra(LookupStrings.typeExtraKey(), -1)
            }
            publish(sharedState)
        } else if (intent.action == LookupStrings.chargingStartedAction()) {
            sharedState.apply {
                status = BatteryManager.BATTERY_STATUS_CHARGING
                type = intent.getIntExtra(LookupStrings.typeExtraKey(), -1)
            }
            // Tracking runs before publish, so the event is recorded before subscribers see the
            // new status. Actions matching none of the three branches neither track nor publish.
            handleStateChange(sharedState.status)
            publish(sharedState)
        } else if (intent.action == LookupStrings.chargingStoppedAction()) {
            sharedState.apply {
                status = BatteryManager.BATTERY_STATUS_NOT_CHARGING
                type = intent.getIntExtra(LookupStrings.typeExtraKey(), -1)
            }
            handleStateChange(sharedState.status)
            publish(sharedState)
        }
    }

    fun publish(state: BatteryState) {
        // Reading value creates the relay on first use; accept then receives the same shared
        // instance each time.
        stateSubject.value.accept(state)
    }

    /**
     * Only the charging and not-charging statuses do anything, and each call tracks at most one
     * event.
     */
    fun handleStateChange(status: Int) {
        when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> {
                // Charging is tracked when the cache is disabled, or when it is enabled but not
                // yet active.
                if (AdCacheEntry.getInstance().enabled.get()) {
                    if (!AdCacheEntry.getInstance().active.get()) {
                        // Undo the XOR chain over the encoded bytes.
                        val bytes = byteArrayOf()
                        var index = 17
                        while (index >= 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            index--
                        }
                        bytes[0] = (75 xor bytes[0].toInt()).toByte()
                        EventTracker.instance.track(String(bytes, Charsets.UTF_8))
                    }
                } else {
                    val bytes = byteArrayOf()
                    var index = 17
                    while (index >= 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        index--
                    }
                    bytes[0] = (75 xor bytes[0].toInt()).toByte()
                    EventTracker.instance.track(String(bytes, Charsets.UTF_8))
                }
            }
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> {
                // Not-charging is tracked when the cache is disabled, or when it is enabled and
                // active. The enabled-but-inactive case records nothing.
                if (AdCacheEntry.getInstance().enabled.get()) {
                    if (AdCacheEntry.getInstance().active.get()) {
                        val bytes = byteArrayOf()
                        var index = 20
                        while (index >= 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            index--
                        }
                        bytes[0] = (126 xor bytes[0].toInt()).toByte()
                        EventTracker.instance.track(String(bytes, Charsets.UTF_8))
                    }
                } else {
                    val bytes = byteArrayOf()
                    var index = 20
                    while (index >= 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        index--
                    }
                    bytes[0] = (126 xor bytes[0].toInt()).toByte()
                    EventTracker.instance.track(String(bytes, Charsets.UTF_8))
                }
            }
        }
    }
}
