package com.vellafen.module.tx

import android.content.Intent
import android.view.View
import app.clean.action.CleanListObserver
import app.container.ContainerActivity
import app.home.menu.config.Category
import app.home.menu.config.ItemSlot
import app.home.menu.config.Playlist
import app.home.menu.config.Track
import app.net.model.PayInfo
import app.common.data.store.memory.holder.ContentHolder
import com.airbnb.lottie.LottieTask
import com.alibaba.android.arouter.exception.HandlerException
import com.cleaner.tencent.event.TxCleanEvent
import org.greenrobot.eventbus.EventBus
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.Executor

/** The chat-app clean page opens from its route in the container activity. */
@RunWith(RobolectricTestRunner::class)
class TxCleanFragmentTest {

    private val stops = ArrayList<Throwable>()
    private val handler = Thread.currentThread().uncaughtExceptionHandler
    private val executor = LottieTask.EXECUTOR

    @After
    fun restore() {
        Thread.currentThread().uncaughtExceptionHandler = handler
        LottieTask.EXECUTOR = executor
    }

    private fun open(): TxCleanFragment {
        val app = RuntimeEnvironment.getApplication()
        // the storage permissions the page asks for are hidden names (""): granted here
        shadowOf(app).grantPermissions("")
        val intent = Intent(app, ContainerActivity::class.java).putExtra("", "/mc/fragment/TX_CLEAN")
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, intent)
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> stops.add(e) }
        // animations load at once, so that a failed one stops the page where it is asked for
        LottieTask.EXECUTOR = Executor { it.run() }
        try {
            controller.setup()
        } catch (e: Throwable) {
            stops.add(e)
        }
        return controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as TxCleanFragment
    }

    private fun result(vararg files: Track) = ItemSlot(
        102, Playlist(lastUpdated = files.sumOf { it.sizeBytes }, tracks = listOf(Category(size = files.sumOf { it.sizeBytes }, items = files.toList(), type = 1)))
    )

    @Test
    fun pageOpensAndFindsNeitherAppUnderTheHiddenNames() {
        val page = open()
        // the container takes the route from under the hidden key, which is also the mode key: mode 0, no scene
        assertEquals(0, page.cleanMode)
        assertNull(page.cleanScene)
        assertEquals(listOf(2, 3, 4), page.itemContainer.bottomAdapter.items.map { (it as PayInfo).type })
        // the installed apps are compared with hidden package names, so the page turns to its recommendations and
        // stops at the header's animation, whose asset name is hidden (TxCleanFragment.kt:238)
        assertTrue(generateSequence(stops.single()) { it.cause }.last() is FileNotFoundException)
        assertTrue(stops.single().stackTrace.any { it.methodName == "requestPermissions" })
        assertEquals(View.VISIBLE, page.mBinding.listLayout.visibility)
    }

    @Test
    fun scanResultListsTheGroupsAndTheSelectionSetsTheCleanButton() {
        val page = open()
        val container = page.itemContainer
        CleanListObserver<ItemSlot>(page).onChanged(result(Track(kind = 1, sizeBytes = 3_000_000L), Track(kind = 4, sizeBytes = 2_000_000L)))
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, container.binding.layout.visibility)
        assertEquals(listOf(3_000_000L, 2_000_000L), container.items.map { it.timestamp })
        assertEquals(5_000_000L, page.mModel.interval.total)
        assertEquals(5_000_000L, page.mModel.interval.done)
        assertTrue(container.binding.actionView.isClickable)

        // unticking both groups leaves nothing selected: the clean button turns off
        container.onToggle(false, container.items[0])
        container.onToggle(false, container.items[1])
        ShadowLooper.idleMainLooper()
        assertEquals(0L, page.mModel.interval.done)
        assertFalse(container.binding.actionView.isClickable)

        // below about 1000 KB there is nothing worth cleaning: the list gives way to the clean state
        CleanListObserver<ItemSlot>(page).onChanged(result(Track(kind = 1, sizeBytes = 1000L)))
        assertEquals(View.GONE, container.binding.layout.visibility)
        assertEquals(View.VISIBLE, container.binding.view.visibility)
    }

    @Test
    fun cleanHandsTheFilesToTheResultSceneWhichDeletesThemWhenDone() {
        val page = open()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "junk.tmp").apply { writeBytes(ByteArray(16)) }
        CleanListObserver<ItemSlot>(page).onChanged(result(Track(kind = 1, sizeBytes = 2_000_000L, filePath = file.path)))
        ShadowLooper.idleMainLooper()
        page.cleanMode = 2
        page.itemContainer.binding.actionView.performClick()
        // the first app's clean opens result scene 101; its end deletes the selected files
        val scene = ScenesManager.getInstance().getScene(101)!!
        assertTrue(file.exists())
        scene.getSceneState().provider?.invoke()
        assertFalse(file.exists())
    }

    @Test
    fun aMediaKindsSizeFillsItsRowAndATapStopsAtTheMediaPagesHiddenRoute() {
        val page = open()
        val videos = Category(size = 4096L, type = 3)
        EventBus.getDefault().post(TxCleanEvent(3, videos))
        val row = page.itemContainer.bottomAdapter.items[1] as PayInfo
        assertSame(videos, row.extras)
        // the tap hands the group on for the media clean page, whose route is hidden ("")
        assertThrows(HandlerException::class.java) { page.itemContainer.onItemSelected(row) }
        assertSame(videos, ContentHolder.obtain().get(""))
    }
}
