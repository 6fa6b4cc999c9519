package app.parcel

/** One row of the profile menu: its kind ([type] picks icon and action) and the badge count/text it shows. */
data class Item(
    var type: Int = 0,
    var count: Int = 0,
    var body: String = "",
)
