package app.airquality.model

class FloatValueHolder : AdCacheEntry<Float?>()
