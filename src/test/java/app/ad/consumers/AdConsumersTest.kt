package app.ad.consumers

import ad.loader.core.AdLoader
import ad.loader.core.AdLoaderDelegate
import ad.loader.core.entity.AdResult
import ad.loader.core.session.AdHost
import ad.slot.info.AdSlotInfo
import android.view.LayoutInflater
import android.view.View
import app.ad.main.ui.widget.databinding.AdContainerBinding
import app.chat.sync.databinding.AdPageBinding
import com.alibaba.android.arouter.exception.HandlerException
import app.flow.handler.FlowStep
import app.home.menu.config.Callback2
import com.tz.gg.zz.popup.ui.PopupScenesFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ad consumers of the pre-install page, the popup page's buttons and the ad-load progress watch. */
@RunWith(RobolectricTestRunner::class)
class AdConsumersTest {

    private fun sites(failure: Throwable?, file: String) = generateSequence(failure) { it.cause }
        .flatMap { it.stackTrace.asSequence() }.filter { it.fileName == file }
        .map { "${it.methodName}:${it.lineNumber}" }.toList()

    // The consumers take the page's view model, whose class set-up is an XOR loop over an empty array: they stop there.
    @Test
    fun theConsumersStopAtTheViewModelsTag() {
        val failure = runCatching {
            AdStatusLogConsumer<Any>(ApiResult(), "feed", Callback2 { })
                .accept(AdResult(Any(), AdStatus.values()[7], "no fill"))
        }.exceptionOrNull()
        val chain = generateSequence(failure) { it.cause }.toList()
        assertTrue("$failure", chain.any { it is ArrayIndexOutOfBoundsException } &&
            "<clinit>:42" in sites(failure, "PreInstallViewModel.kt") ||
            chain.any { it is NoClassDefFoundError && "PreInstallViewModel" in it.message.orEmpty() })
    }

    // Both popup buttons name their click event with an XOR loop over an empty array: each stops at its line 14.
    @Test
    fun thePopupButtonsStopAtTheirEventName() {
        val view = View(RuntimeEnvironment.getApplication())
        for ((listener, file) in listOf(PopupButtonClickListener(PopupScenesFragment()) to "PopupButtonClickListener.kt",
            PopupAltButtonClickListener(PopupScenesFragment()) to "PopupAltButtonClickListener.kt")) {
            val failure = runCatching { listener.onClick(view) }.exceptionOrNull()
            assertTrue("$failure", failure is ArrayIndexOutOfBoundsException && "onClick:14" in sites(failure, file))
        }
    }

    // Once the ad is ready, the watch reports it and goes to open the ad-load page, whose navigator asks ARouter for its
    // delegate under a hidden path (""): ARouter refuses it, so the watch stops at Navigator.kt:11.
    @Test
    fun aReadyAdStopsAtTheNavigatorsHiddenRoute() {
        val loader = AdLoader.getInstance()
        val before = loader.value
        loader.value = object : AdLoaderDelegate {
            override fun isReady(adId: String) = adId == "task-1"
            override fun setSoundEnabled(enabled: Boolean) = false
            override fun requestAd(slot: AdSlotInfo, host: AdHost, callback: Callback2<AdResult<AdSlotInfo>>) = null
            override fun loadAd(adId: String, callback: Callback2<AdResult<AdSlotInfo>>) = false
        }
        val stop = try {
            runCatching { runBlocking { withTimeoutOrNull(5_000L) { ProgressReporter("task-1", FlowStep(3, true)).report() } } }
                .exceptionOrNull()
        } finally {
            loader.value = before
        }
        assertTrue("$stop", stop is HandlerException && sites(stop, "Navigator.kt").any { it.endsWith(":11") })
        assertTrue(sites(stop, "ProgressReporter.kt").any { it.startsWith("navigateToAdLoading") })
    }

    // An ad page's status callbacks: shown (3) hides the page's ad view / ad box, closed (6) or failed (7) ends the
    // page's wait with true, any other status does neither.
    @Test
    fun aShownAdHidesItsBoxAndAClosedOrFailedOneEndsTheWait() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val page = AdPageBinding.inflate(inflater, null, false)
        val box = AdContainerBinding.inflate(inflater, null, false)
        val ends = mutableListOf<Any?>()
        val listener = AdStatusListener<Any>(AdStatusOwner(object : AdStatusOwner.Page {
            override fun getBinding() = page
        }), Continuation(EmptyCoroutineContext) { ends += it.getOrNull() })
        val consumer = AdVisibilityConsumer<Any>(AdShowBlock(object : AdStatusOwner.Page {
            override fun getBinding() = box
        }), Continuation(EmptyCoroutineContext) { ends += it.getOrNull() })
        for (status in listOf(AdStatus.LOADED, AdStatus.CLICK, AdStatus.REWARD)) {
            listener.accept(status)
            consumer.accept(status)
        }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, emptyList<Any?>()), listOf(page.adView.visibility, box.adContainer.visibility, ends))
        listener.accept(AdStatus.DISPLAY)
        consumer.accept(AdStatus.DISPLAY)
        assertEquals(listOf(View.GONE, View.GONE), listOf(page.adView.visibility, box.adContainer.visibility))
        listener.accept(AdStatus.CLOSE)
        consumer.accept(AdStatus.ERROR)
        assertEquals(listOf<Any?>(true, true), ends)
    }
}
