package app.gift.dialog.bigcountdown

/** No ad was ready: the confirm button is enabled again so the user can ask once more. */
class RetryCallback(private val fragment: AwardDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.confirmButton.isEnabled = true
    }
}
