package com.app.util.unlock

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The host of the pages that open over the lock screen. */
open class UnlockHostActivity : AppCompatActivity() {

    class Starter {
        fun start(context: Context) {
            context.startActivity(Intent(context, UnlockHostActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        @JvmStatic
        val instance = Starter()
    }
}
