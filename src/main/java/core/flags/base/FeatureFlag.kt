package core.flags.base

/** A switch for one feature; its kinds (DisabledFlag) answer isEnabled. */
abstract class FeatureFlag {
    abstract fun isEnabled(): Boolean
}
