/*
 * Converts a duration into a short elapsed-time label, and holds a timestamp LiveData and three
 * fixed size limits. formatElapsed divides the duration by unitMillis to get seconds, then climbs
 * through minutes, hours and days. It returns a helper-built text for the first unit whose count
 * is below one, or else the day count as a plain number.
 */
package app.scenes.landing.header

import androidx.lifecycle.MutableLiveData
import app.core.recycler.BaseViewModel

class DurationFormatter : BaseViewModel() {

    var unitMillis: Long = 0

    val smallSizeLimit = 1024 * 1024 * 2
    val mediumSizeLimit = 1024 * 1024 * 2 * 150
    val largeSizeLimit = 1024 * 1024 * 2 * 400

    fun formatElapsed(duration: Long): String {
        // A zero or negative unit gives a fixed text, which also avoids dividing by zero.
        if (unitMillis <= 0) {
            return o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 147)
        }
        val second = duration / unitMillis
        if (second < 1) {
            return ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 121)
        }
        val minute: Long = second / 60
        return if (minute < 1) {
            o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(byteArrayOf(), 233, StringBuilder().append(second))
        } else {
            val hour = minute / 60
            if (hour < 1) {
                o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooO0oOO0(byteArrayOf(), 140, StringBuilder().append(minute))
            } else {
                // With unitMillis 1000 and duration 7200000: second is 7200, minute 120, hour 2
                // and day 0, so the hour branch builds its text from 2.
                val day = hour / 24
                if (day < 1) {
                    o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooO0oOO0(byteArrayOf(), 219, StringBuilder().append(hour))
                } else {
                    "${day}"
                }
            }
        }
    }

    val timestampHolder: MutableLiveData<Long> = MutableLiveData()
}
