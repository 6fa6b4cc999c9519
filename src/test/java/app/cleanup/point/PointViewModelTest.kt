package app.cleanup.point

import com.alibaba.android.arouter.exception.HandlerException
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PointViewModelTest {

    // The fix-it list first asks whether the helper service is on; the service's route path is hidden (empty),
    // and ARouter refuses it, so the list load stops there.
    @Test(expected = HandlerException::class)
    fun listLoadStopsAtTheHiddenServicePath() {
        runBlocking { PointViewModel().repoLazy.value.menuSource.loadItems() }
    }
}
