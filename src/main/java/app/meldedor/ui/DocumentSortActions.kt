package app.meldedor.ui

// The document page's sort pop-up choices: each sets the sort or filter flag that the document lists follow
// (DocumentSortFragment.refreshList). The third tab's six choices follow its page's type list (0, 16, 32, 128, 256,
// 64, 512) after 0, "all".

private fun DocumentCleanFragment.sortBy(type: Int) {
    DocumentCleanFragment.getModel(this).sortType.value = type
}

class FirstTabPrimaryAction(private val fragment: DocumentCleanFragment) : () -> Unit {
    override fun invoke() = fragment.sortBy(1)
}

class FirstTabSecondaryAction(private val fragment: DocumentCleanFragment) : () -> Unit {
    override fun invoke() = fragment.sortBy(2)
}

object SecondTabEntryHolder {
    @JvmField
    val none: (() -> Unit)? = null
}

class SecondTabPrimaryAction(private val fragment: DocumentCleanFragment) : () -> Unit {
    override fun invoke() = fragment.sortBy(4)
}

class SecondTabSecondaryAction(private val fragment: DocumentCleanFragment) : () -> Unit {
    override fun invoke() = fragment.sortBy(8)
}

class ThirdTabFirstAction(private val fragment: DocumentCleanFragment) : () -> Unit {
    override fun invoke() = fragment.sortBy(16)
}

class ThirdTabSecondAction(private val fragment: DocumentCleanFragment) : () -> Unit {
    override fun invoke() = fragment.sortBy(32)
}

class ThirdTabThirdAction(private val fragment: DocumentCleanFragment) : () -> Unit {
    override fun invoke() = fragment.sortBy(128)
}

class ThirdTabFourthAction(private val fragment: DocumentCleanFragment) : () -> Unit {
    override fun invoke() = fragment.sortBy(256)
}

class ThirdTabFifthAction(private val fragment: DocumentCleanFragment) : () -> Unit {
    override fun invoke() = fragment.sortBy(64)
}

class ThirdTabSixthAction(private val fragment: DocumentCleanFragment) : () -> Unit {
    override fun invoke() = fragment.sortBy(512)
}
