package app.mirorio.animation

/** What the claim dialog's result does on the scratch page: a new card, the old one closed. */
class EsContentAdViewBinding(private val lambda: DialogLambda) : (Int) -> Unit {
    override fun invoke(result: Int) {
        FragmentReloadLambda(lambda.fragment).invoke(result)
    }
}
