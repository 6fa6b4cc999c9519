package app.ads.config

import com.google.gson.annotations.SerializedName as FieldAlias

class ConfigGroup() {
    @field:FieldAlias("q1")
    var items: List<TaskInfo>? = null
        private set

    @field:FieldAlias("r1")
    var title: String = ""
        private set

    fun hasItems(): Boolean = !(items.isNullOrEmpty())
}
