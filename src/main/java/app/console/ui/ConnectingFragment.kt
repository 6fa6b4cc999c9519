package app.console.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Single

/** The console's window, opened once the password was given; answers true once it is shown. */
class ConnectingFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun attach(manager: FragmentManager, tag: String): Single<Boolean> = Single.fromCallable {
        show(manager, tag)
        true
    }
}
