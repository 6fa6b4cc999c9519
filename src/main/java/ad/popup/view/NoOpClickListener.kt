/*
 * A dialog button listener that does nothing for any button.
 */
package ad.popup.view

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
