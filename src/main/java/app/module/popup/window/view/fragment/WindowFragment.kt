package app.module.popup.window.view.fragment

import androidx.fragment.app.Fragment

/** A page shown in an out-of-app window; told when its window stops. */
abstract class WindowFragment : Fragment() {

    open fun onWindowStop() {}
}
