package lib.base.common.core.storage.cache

/** A value stored in the app's key-value cache. */
class RequestParams(val value: String)
