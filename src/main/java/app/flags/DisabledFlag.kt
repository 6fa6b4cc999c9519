/*
 * Reports this feature flag as always disabled, whatever its configuration.
 */
package app.flags

import core.flags.base.FeatureFlag

class DisabledFlag : FeatureFlag() {

    override fun isEnabled(): Boolean = false
}
