// Stands in for AndroidAutoSize's settings (me.jessyan.autosize.AutoSizeConfig): the screen size and the design
// size in dp that pages are scaled to, as the program sets them.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {
    private var width = 0
    private var height = 0
    var designWidthInDp = 360
        private set
    var designHeightInDp = 640
        private set

    fun setScreenWidth(value: Int) { width = value }

    fun getScreenWidth(): Int = width

    fun setScreenHeight(value: Int) { height = value }

    fun getScreenHeight(): Int = height

    fun setDesignWidthInDp(value: Int): AutoSizeConfig = apply { designWidthInDp = value }

    fun setDesignHeightInDp(value: Int): AutoSizeConfig = apply { designHeightInDp = value }

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }
}
