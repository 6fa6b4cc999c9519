package app.client.feature.mine.model

/** One row of the profile page's app menu: its kind ([type] 0 shows the wealth icon). */
data class MenuItem(var type: Int = 0)
