package ad.sdk.base.manager.core.model

/** The stored configuration text that a configuration request is made from. */
class ConfigPayload(val value: String?)
