package app.gift.dialog.bigcountdown

import android.content.DialogInterface
import android.view.KeyEvent

// The reward dialogs are not cancelable: the back key is swallowed so only their own buttons close them.
class OnKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
