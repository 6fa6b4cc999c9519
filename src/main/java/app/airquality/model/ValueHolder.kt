package app.airquality.model

import com.google.gson.annotations.SerializedName as JsonField

class ValueHolder<T> : DateItem() {
    @JsonField("value")
    var value: T? = null
        private set
}
