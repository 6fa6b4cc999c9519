package com.dn.vi.app.scaffold

import androidx.fragment.app.Fragment

/** Hands a page fragment's result code to the activity that hosts it, when that activity listens for one. */
class BtnInterfaceObserver(private val fragment: Fragment) {

    fun interface ResultListener {
        fun onFragmentResult(fragment: Fragment, code: Int)
    }

    fun onResult(code: Int) {
        (fragment.activity as? ResultListener)?.onFragmentResult(fragment, code)
    }
}
