/*
 * Adds a generic value, read from the JSON field value, to the DateItem base.
 */
package app.airquality.model

import com.google.gson.annotations.SerializedName

class ValueHolder<T> : DateItem() {
    @SerializedName("value")
    var value: T? = null
        private set
}
