package app.meldedor.ui

import android.view.View

/** The document page's back button closes the media-clean page. */
class BackClickListener(private val fragment: DocumentCleanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().finish()
    }
}
