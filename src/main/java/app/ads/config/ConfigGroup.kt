/*
 * Holds a titled group of task entries that Gson fills in; hasItems is false when items is null or
 * empty.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

class ConfigGroup() {
    @field:SerializedName("q1")
    var items: List<TaskInfo>? = null
        private set

    @field:SerializedName("r1")
    var title: String = ""
        private set

    fun hasItems(): Boolean = !(items.isNullOrEmpty())
}
