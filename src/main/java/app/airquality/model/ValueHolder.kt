package app.airquality.model

import app.json.mapping.annotations.JsonField

class ValueHolder<T> : AppLogger() {
    @JsonField("value")
    var value: T? = null
        private set
}
