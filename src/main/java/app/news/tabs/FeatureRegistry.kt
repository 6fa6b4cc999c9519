package app.news.tabs

/** The popup sections by their section index; the flow engine picks among them. */
class FeatureRegistry private constructor() {

    val tabs: MutableMap<Int, PageTab> = LinkedHashMap()

    fun getTab(index: Int): PageTab? = tabs[index]

    companion object {
        private val INSTANCE = FeatureRegistry()

        @JvmStatic
        fun getINSTANCE(): FeatureRegistry = INSTANCE
    }
}
