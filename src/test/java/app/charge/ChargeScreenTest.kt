/*
 * Builds ChargeActivity and expects its setup to fail while the charging page's class is set up,
 * with an array index error thrown from ChargeFragment's own code.
 */
package app.charge

import app.lock.screen.base.ui.charge.ChargeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChargeScreenTest {

    @Test
    fun theHostCreatesTheChargingPageWhoseClassSetUpStopsAtItsXorLoop() {
        // ChargeFragment's companion decodes TAG with an XOR loop over an empty array (ChargeFragment.kt:136)
        val error = runCatching { Robolectric.buildActivity(ChargeActivity::class.java).setup() }.exceptionOrNull()
        var cause: Throwable? = error
        // If the chain holds no initializer error, cause ends as null and the next line's !!
        // throws.
        while (cause != null && cause !is ExceptionInInitializerError) cause = cause.cause
        val stop = cause!!.cause!!
        assertTrue(stop is ArrayIndexOutOfBoundsException)
        assertTrue(stop.stackTrace.first().className.startsWith("app.charge.ui.ChargeFragment"))
        assertTrue(error!!.stackTrace.any { it.className == ChargeActivity::class.java.name })
    }
}
