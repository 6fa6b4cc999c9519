package com.tz.gg.pipe.kl

import app.navigation.Startable
import com.alibaba.android.arouter.facade.template.IProvider

/** The lock-screen module's service (route /kls/kl): its on/off switch and the watcher of the screen. */
interface KL : IProvider {
    fun isEnabled(): Boolean
    fun saveSwitch(b: Boolean)
    fun watcher(): Startable
}
