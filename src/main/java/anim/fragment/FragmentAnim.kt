package anim.fragment

/**
 * The animation and style ids that pages and dialogs open with. The program's own animation and style
 * resources are not in the first commit: 0 leaves the platform's default in place.
 */
object FragmentAnim {

    @JvmStatic
    val shared: FragmentAnim
        get() = this

    @JvmStatic
    fun defaultAnim(): Int = 0

    @JvmStatic
    fun enterAnimation(): Int = 0

    @JvmStatic
    fun exitAnimation(): Int = 0

    @JvmStatic
    fun animStyle(): Int = 0

    @JvmStatic
    fun dialogStyle(): Int = 0

    @JvmStatic
    fun dialogAnimation(): Int = 0
}
