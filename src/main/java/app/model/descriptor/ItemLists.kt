package app.model.descriptor

data class ItemLists(var first: List<FilterRule>, var second: List<FilterRule>, var third: List<FilterRule>) {
    companion object
}
