/*
 * Handles the phrase screen's header toolbar clicks: back finishes the hosting activity, and help
 * sends a local broadcast through the application's LocalBroadcastManager.
 */
package app.phrase.ui.counter

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.di.AppComponentHolder
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseToolbarListener(
    private val fragment: PhraseFragment
) : CommonHeaderToolbar.Listener {


    override fun onBackClick() {
        fragment.requireActivity().finish()
    }

    override fun onHelpClick() {
        LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.application())
            .sendBroadcast(Intent(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 90)))
    }

}
