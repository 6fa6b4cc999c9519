/*
 * Passes the current AdCardsBinding value to its updates dispatcher whenever collect runs.
 */
package app.battery.collector

class BatteryCollector {

    suspend fun collect() {
        AdCardsBinding.updates.dispatch(AdCardsBinding.current)
    }
}
