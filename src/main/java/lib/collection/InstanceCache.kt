package lib.collection

import java.util.concurrent.ConcurrentHashMap

/** Instances kept by key, shared between threads. */
class InstanceCache<K : Any, V : Any> : ConcurrentHashMap<K, V>()
