/*
 * Finishes the listener's context on click when it is an Activity; any other context ignores the
 * click.
 */
package app.ui.clean.header

import android.app.Activity
import android.content.Context
import android.view.View

class CloseOnClickListener(header: CleanHeaderView, val context: Context): View.OnClickListener {


    override fun onClick(v: View?) {
        (context as? Activity)?.finish()
    }
  
}
