/*
 * Ignores its Int, then starts the spin and plays the rotate sound on the host's `this$0`.
 */
package lottery.ads.ui

class NestedRefreshAction(private val owner: RefreshHost) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        owner.`this$0`.startSpin()
        owner.`this$0`.playRotateSound()
    }
}
