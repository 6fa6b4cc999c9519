/*
 * Fixes the imported holder, aliased as AdCacheEntry, to nullable Float values.
 */
package app.airquality.model

import app.monitor.manager.ValueHolder as AdCacheEntry

class FloatValueHolder : AdCacheEntry<Float?>()
