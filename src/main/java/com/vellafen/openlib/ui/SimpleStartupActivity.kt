package com.vellafen.openlib.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.launch.callback.SplashAdFragment
import app.main.MainActivity
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.lsyandroiddc.cqgctsalloy.uu.R

/**
 * The launcher: shows the splash ad page and, once it reports its result (shown and closed, failed, or timed out),
 * goes on to the main screen.
 */
class SimpleStartupActivity : AppCompatActivity(), BtnInterfaceObserver.ResultListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.open_activity_startup)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.splashContainer, SplashAdFragment())
                .commit()
        }
    }

    override fun onFragmentResult(fragment: Fragment, code: Int) {
        // The splash page can answer more than once (its timeout also fires after a result); go on only once.
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
