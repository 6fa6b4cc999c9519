package app.tools.databinding

import android.view.LayoutInflater
import com.lsyandroiddc.cqgctsalloy.uu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The generated binding of the LAN scan page (the page itself binds through NetworkCheckBindingBase): its include
// table names no layout, so neither the header nor the tip include is bound, and it stops when it invalidates them.
@RunWith(RobolectricTestRunner::class)
class NetworkCheckBindingTest {

    @Test
    fun theBindingStopsOnItsUnboundIncludes() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.scenes_fragment_network_check, null)
        val stop = assertThrows(NullPointerException::class.java) { NetworkCheckBinding(null, view) }
        assertEquals("NetworkCheckBinding.java" to 109, stop.stackTrace[0].fileName to stop.stackTrace[0].lineNumber)
    }
}
