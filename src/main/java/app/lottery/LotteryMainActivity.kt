/*
 * Hosts a single fragment obtained through ARouter and shown full screen, under a status bar
 * tinted with the lottery colour.
 */
package app.lottery

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.util.unlock.UnlockHostActivity
import core.lottery.resources.R
import com.alibaba.android.arouter.launcher.ARouter
import codec.strings.StringDecoder as StringCipher

@Route(path = "/lottery/main")
class LotteryMainActivity : UnlockHostActivity() {

    override fun initLayout() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance()
            .inject(this)

        window.statusBarColor = ContextCompat.getColor(this, R.color.color_lottery_main)
        // The decoded route must resolve to a Fragment; if navigation returns null or another
        // type, the cast throws and onCreate fails.
        val fragment =
            ARouter.getInstance().build(StringCipher.decrypt(byteArrayOf(), 15)).navigation() as Fragment
        val transaction = supportFragmentManager.beginTransaction()
        // fade transition
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // Placing it in android.R.id.content fills the whole window, and the tag is the fragment's
        // simple class name.
        transaction.replace(android.R.id.content, fragment, fragment.javaClass.simpleName)
        // commitNow runs the transaction synchronously, so the fragment is attached before
        // onCreate returns.
        transaction.commitNow()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
