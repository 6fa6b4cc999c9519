/*
 * Shows or removes fragments through committed FragmentManager transactions, logging each show
 * request with the fragment and its container id first.
 */
package app.storage.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.crash.LogHelper as NetworkCheckViewModel
import codec.strings.StringDecoder
import codec.strings.StringDecoder as StringCipher

/**
 * FragmentNavigator — handles fragment attach/replace transactions
 * with logging.
 */
object FragmentNavigator {
    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String
    ) {
        // Two log calls record the same fragment and container id, each with its own decoded tag
        // and prefix text.
        NetworkCheckViewModel.log(
            StringCipher.decode(byteArrayOf(), 137),
            StringCipher.decode(byteArrayOf(), 187) + fragment + StringCipher.decode(byteArrayOf(), 127) + containerId
        )
        NetworkCheckViewModel.log(
            StringDecoder.decode(byteArrayOf(), 135),
            StringDecoder.decode(byteArrayOf(), 225) + fragment + StringDecoder.decode(byteArrayOf(), 134) + containerId
        )

        fragmentManager.commit {
            // An already added fragment is only reattached where it was; otherwise it replaces the
            // container's contents, tagged only when tag is non-empty.
            if (fragment.isAdded)
                attach(fragment)
            else
                if (tag.isEmpty())
                    replace(containerId, fragment)
                else
                    replace(containerId, fragment, tag)
        }
    }

    fun remove(fragmentManager: FragmentManager, fragment: Fragment) {
        fragmentManager.commit { remove(fragment) }
    }
}
