package com.vellafen.openlib.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import app.launch.callback.CountdownResumer
import app.launch.callback.StartupAdTask
import app.launch.callback.SplashAdFragment
import app.main.MainActivity
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.lsyandroiddc.cqgctsalloy.uu.R
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * The launcher: runs the start-up tasks (the ad SDK's preparation), then shows the splash ad page and, once it
 * reports its result (shown and closed, failed, or timed out), goes on to the main screen.
 */
class SimpleStartupActivity : AppCompatActivity(), BtnInterfaceObserver.ResultListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.open_activity_startup)
        // A page restored with the activity goes on by itself; one re-created before its page was up starts over.
        if (supportFragmentManager.findFragmentById(R.id.splashContainer) == null) {
            lifecycleScope.launch {
                runStartupTasks()
                lifecycle.withStarted {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.splashContainer, SplashAdFragment())
                        .commit()
                }
            }
        }
    }

    // Resumes once every task has counted itself off.
    private suspend fun runStartupTasks() = suspendCoroutine<Boolean> { continuation ->
        val pending = AtomicInteger(1)
        StartupAdTask(StartupListener(this), pending, CountdownResumer(pending, continuation)).loadAd()
    }

    override fun onFragmentResult(fragment: Fragment, code: Int) {
        // The splash page can answer more than once (its timeout also fires after a result); go on only once.
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /** What a start-up task is handed: the splash page it runs under. */
    class StartupListener(val activity: FragmentActivity) {
        val activityUtils: Class<*> get() = activity.javaClass
    }
}
