package app.feed.home.sections

import app.receiver.ui.listener.PreInstallScenesFragment

/** The APK-install section opens its page through this (the page's companion names no member). */
fun PreInstallScenesFragment.Companion.newInstance(): PreInstallScenesFragment = PreInstallScenesFragment()
