package app.award.dialog.viewmodel

import android.os.Looper
import app.data.json.JsonDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import lottery.award.model.ProgressConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game award view model's marquee lines and its progress-config load (the address is hidden). */
@RunWith(RobolectricTestRunner::class)
class GameAwardViewModelTest {

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun marqueeLinesAndFailedLoadFallBackToDefaults() {
        val model = GameAwardViewModel()
        shadowOf(Looper.getMainLooper()).idle()
        // 26 phone-number-like lines; the leading digit is never 0, 1, 2 or 4 (the texts around them are hidden: "")
        assertEquals(26, model.maxAmount.value!!.size)
        model.cardTexts.forEach { assertTrue(it, Regex("[356789]\\d{5}").matches(it)) }
        // the hidden address ("") fails the request: ErrorStateConsumer keeps the default config
        assertEquals(50, model.threshold)
        assertEquals(true, model.progressEnabled.value)
        assertEquals("50", model.awardAmount.value)
    }

    @Test
    fun decoderReadsConfigAndAnEmptyBodyEndsInTheErrorPath() {
        val decoder = JsonDecoder<ProgressConfig>("k", ProgressConfig::class.java)
        val config = decoder.apply("{\"threshold\":30,\"enabled\":false,\"timestamp\":${System.currentTimeMillis()}}")
        assertEquals(30, config.threshold)
        assertEquals(false, config.enabled)
        assertNull(decoder.decode(""))
        val model = GameAwardViewModel()
        ResultConsumer(model).accept(config)
        assertEquals(false, model.progressEnabled.value)
        assertEquals("30", model.awardAmount.value)
    }
}
