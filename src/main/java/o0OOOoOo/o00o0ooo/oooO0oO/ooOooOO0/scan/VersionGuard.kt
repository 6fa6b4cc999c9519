package o0OOOoOo.o00o0ooo.oooO0oO.ooOooOO0.scan

import app.cache.probe.AppProxy

/**
 * Returns the given code while AppProxy reports the service enabled, otherwise the fixed value
 * 1301.
 */
fun versionOr(code: Int): Int = if (AppProxy.isServiceEnabled()) code else 1301
