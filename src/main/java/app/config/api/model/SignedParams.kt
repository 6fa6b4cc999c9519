package app.config.api.model

/** The parameters with their sign added (see [signParams]). */
internal fun MutableList<Pair<String, String>>.signParams(): List<Pair<String, String>> {
    signParams(this)
    return this
}
