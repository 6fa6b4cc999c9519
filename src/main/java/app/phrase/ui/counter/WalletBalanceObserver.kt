/*
 * Forwards each observed value to the phrase fragment's header toolbar as its wallet balance.
 */
package app.phrase.ui.counter

import androidx.lifecycle.Observer
import app.module.game.phrase.databinding.GamePhraseFragmentPhraseBinding as PhraseFragmentBinding
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class WalletBalanceObserver<T>(@JvmField val fragment: PhraseFragment) : Observer<T> {
    override fun onChanged(it: T) {
        // Any value that is not a non-null Float makes this cast throw.
        val balance = it as Float
        val toolbar: CommonHeaderToolbar = (fragment.binding as PhraseFragmentBinding).toolbar
        toolbar.setWalletBalance(balance)
    }
}
