package app.model.descriptor

data class ItemLists(var first: List<FilterRule>, var second: List<FilterRule>, var third: List<FilterRule>) {
    // The floating gold views' rules (one per view index); left unset when Gson reads the lists, made on first use.
    private var floatRules: MutableList<FilterRule>? = null
    val rules: MutableList<FilterRule> get() = floatRules ?: ArrayList<FilterRule>().also { floatRules = it }

    companion object
}
