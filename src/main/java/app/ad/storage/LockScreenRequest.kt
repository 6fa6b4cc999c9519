package app.ad.storage

import androidx.fragment.app.Fragment
import app.route.fragment.FragmentRequest
import io.reactivex.rxjava3.functions.BiFunction
import logging.fragment.LogFragment

/** Makes the feed page that FragmentRouter asks for, through the lock-screen module's fragment maker. */
class LockScreenRequest : BiFunction<Int, FragmentRequest.Request2, Fragment> {
    override fun apply(t1: Int, t2: FragmentRequest.Request2): Fragment =
        LogFragment.instance.currentFragment(t1, "") ?: throw IllegalStateException("no lock-screen page maker")
}
