package app.model.descriptor

data class SlotDescriptor(
    var flags: Int = 0,
    val type: Int,
    val key: String,
    var count: Int = 1
) {
    // a connecting step: its title is the key, its state (1 waiting, 2 running, 3 done) the count
    constructor(type: Int, title: String) : this(type = type, key = title)

    var state: Int
        get() = count
        set(value) { count = value }

    // the row's position in its list (its adapter sets flags when it draws the row)
    val code: Int get() = flags
}
