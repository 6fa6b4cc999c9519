package com.app.util.unlock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The host of the pages that open over the lock screen. */
open class UnlockHostActivity : AppCompatActivity() {

    class Starter {
        fun start(context: Context) {
            context.startActivity(Intent(context, UnlockHostActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        initWindowBackground()
        fragmentCreated = ensureFragment()
        initLayout()
        initView(savedInstanceState)
        initData()
    }

    /** Whether [ensureFragment] found the page this host is to show. */
    var fragmentCreated = false

    /** Finds the page to host; the fragment hosts override it. */
    open fun ensureFragment(): Boolean = false

    /** Called when no page was found to host: there is nothing to show, so the host closes. */
    open fun attachFragment() {
        finish()
    }

    /** Called when the hosted page is taken away. */
    open fun onFragmentRemoved() {}

    /** Window set-up that must come before the content (full-screen flags, cut-out mode). */
    open fun onPreCreate(savedInstanceState: Bundle?) {}

    /** Sets the window's background before the page shows; true when the host set one. */
    open fun initWindowBackground(): Boolean = false

    /** Sets the content view; the hosts that add their pages to android.R.id.content leave it. */
    open fun initLayout() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun popFragmentOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    open fun dismiss() {
        finish()
    }

    /** Where the hosted pages run their background work. */
    val executors = HostExecutors

    object HostExecutors {
        fun worker(): Scheduler = Schedulers.io()
    }

    companion object {
        @JvmStatic
        val instance = Starter()
    }
}
