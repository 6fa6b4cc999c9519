/*
 * Shows one fragment in a dialog-style activity window, configured from values held in a shared
 * in-memory store. onCreate cancels the job of the window popped from WindowStack. It then reads
 * the tag, the fragment and the layout and flag options from the store and closes at once if no
 * fragment is stored. Otherwise it applies the lock-screen, dim and system UI flags and adds the
 * fragment. onResume reapplies size, gravity and padding through layoutUpdater, then after a delay
 * hands the activity to a lazily created receiver, whose message finishes it. onDestroy releases
 * the registry id.
 */
package ui.floating.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import codec.strings.StringDecoder as ByteDecoder
import androidx.appcompat.app.AppCompatActivity
import app.common.data.store.memory.holder.ContentHolder as MemoryStore
import app.common.base.util.android.tools.SafeRunnable
import sdk.logging.ErrorLogger as AppLog
import app.host.api.WindowHost
import app.module.popup.report.Reporter
import app.module.popup.stack.core.WindowStack
import app.module.popup.stack.intent.WindowIntent
import app.module.popup.window.config.WindowEvent
import app.module.popup.window.config.WindowKeys
import app.module.popup.window.config.WindowTags
import app.module.popup.window.tracker.registry.WindowRegistry
import app.module.popup.window.view.fragment.WindowFragment
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder
import com.qq.e.base.IOutApp
import com.tz.gg.kits.kl.KHReceiver
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ooOoOo00.oo0o0O0O.oooO0oO
import org.greenrobot.eventbus.EventBus

open class FloatWindowActivity : AppCompatActivity(), KHReceiver.MessageListener, WindowHost, IOutApp {

    /**
     * Applies the size, gravity and padding fields set in onCreate, so it runs from onResume once
     * the window exists. Width always matches the parent. Height wraps the content unless
     * fullHeight is true, in which case it fills the screen. It does nothing if there is no
     * window.
     */
    val layoutUpdater: Runnable = object : SafeRunnable() {
        override fun safeRun() {
            @Suppress("DEPRECATION")
            val window = this@FloatWindowActivity.window ?: return
            if (!fullHeight) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            } else {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
            window.setGravity(gravity)
            window.decorView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    /**
     * Only stores the flag for isBackEnabled; onKeyDown decides on back presses from closeOnBack,
     * not from this flag.
     */
    override fun setBackEnabled(z: Boolean) {
        backEnabled.set(z)
    }

    /**
     * Closes with no enter animation and with the exit animation read in onCreate; 0 means none.
     */
    override fun close() {
        finish()
        overridePendingTransition(0, exitAnim)
    }

    override fun postWindowEvent() {
        // The fragment is assigned only after onCreate finds one in the store, so no event is
        // posted for a window that closed early.
        if (this::fragment.isInitialized) {
            EventBus.getDefault().post(WindowEvent())
        }
    }

    /**
     * These defaults stay in effect whenever the store lacks a key or holds a value of another
     * type.
     */
    var fullHeight = false
    var dimBackground = true
    var closeOnBack = false
    var showOnLockScreen = false
    lateinit var fragment: Fragment
    var tag = ""
    var gravity = Gravity.CENTER
    var enterAnim = 0
    var exitAnim = 0
    var paddingLeft = 0
    var paddingTop = 0
    var paddingRight = 0
    var paddingBottom = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val windowStack = WindowStack.getInstance()
        // Creates the shared store on first use, so the !! below cannot fail.
        if (MemoryStore.instance == null) {
            MemoryStore.instance = MemoryStore()
        }
        val memoryStore = MemoryStore.instance!!
        memoryStore.open(StringDecoder.decode(byteArrayOf(), 32))

        // 取出上一个窗口并取消它
        val previous = try {
            // Any exception from pop is treated as having no previous window to cancel.
            windowStack.stack.pop()
        } catch (e: Exception) {
            null
        }
        if (previous != null) {
            previous.job.cancel()
        }

        val bs = byteArrayOf()
        ByteDecoder.decode(bs, 232)
        val charset: Charset = Charsets.UTF_8
        AppLog.d(String(bs, charset))
        val bs2 = byteArrayOf()
        // Runs before tag is read, so buildParams still sees an empty tag here and reports the
        // fallback value.
        Reporter.report(TextDecoder.decode(bs2, 77, bs2, charset), buildParams())

        // Without a window id the activity finishes before reading any options or adding a
        // fragment.
        if (WindowIntent.getId(intent).isEmpty()) {
            val bs3 = byteArrayOf()
            ByteDecoder.decode(bs3, 128)
            AppLog.d(String(bs3, charset))
            finish()
            return
        }
        MemoryStore.obtain()
        // Each option uses a safe cast with a default. For example, a Long stored under
        // KEY_GRAVITY yields Gravity.CENTER rather than a crash.
        tag = MemoryStore.obtain().get(WindowKeys.KEY_TAG) as? String ?: ""
        val f = MemoryStore.obtain().get(WindowKeys.KEY_FRAGMENT) as? Fragment
        showOnLockScreen = MemoryStore.obtain().get(WindowKeys.KEY_SHOW_WHEN_LOCKED) as? Boolean ?: false
        closeOnBack = MemoryStore.obtain().get(WindowKeys.KEY_CLOSE_ON_BACK) as? Boolean ?: false
        dimBackground = MemoryStore.obtain().get(WindowKeys.KEY_DIM_BACKGROUND) as? Boolean ?: true
        enterAnim = MemoryStore.obtain().get(WindowKeys.KEY_ENTER_ANIM) as? Int ?: 0
        exitAnim = MemoryStore.obtain().get(WindowKeys.KEY_EXIT_ANIM) as? Int ?: 0
        gravity = MemoryStore.obtain().get(WindowKeys.KEY_GRAVITY) as? Int ?: Gravity.CENTER
        paddingLeft = MemoryStore.obtain().get(WindowKeys.KEY_PADDING_LEFT) as? Int ?: 0
        paddingRight = MemoryStore.obtain().get(WindowKeys.KEY_PADDING_RIGHT) as? Int ?: 0
        paddingTop = MemoryStore.obtain().get(WindowKeys.KEY_PADDING_TOP) as? Int ?: 0
        paddingBottom = MemoryStore.obtain().get(WindowKeys.KEY_PADDING_BOTTOM) as? Int ?: 0
        fullHeight = MemoryStore.obtain().get(WindowKeys.KEY_FULL_HEIGHT) as? Boolean ?: false
        // With no stored fragment, the window is reported, also tracked when the tag equals
        // WindowTags.TRACKED, and closed.
        if (f == null) {
            val bs3 = byteArrayOf()
            Reporter.report(TextDecoder.decode(bs3, 123, bs3, charset), buildParams())
            if (tag == WindowTags.TRACKED) {
                val bs4 = byteArrayOf()
                ByteDecoder.decode(bs4, 160)
                Reporter.track(String(bs4, charset))
            }
            close()
            return
        }
        fragment = f
        overridePendingTransition(enterAnim, 0)
        if (showOnLockScreen) {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            // API 27 and later also need setShowWhenLocked; the flag above covers older releases.
            if (Build.VERSION.SDK_INT >= 27) {
                setShowWhenLocked(true)
            }
        }
        if (dimBackground) {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                @Suppress("DEPRECATION")
                setDimAmount(0.75f)
            }
        }
        // The system UI flags are set on the attributes object and then assigned back so the
        // window applies them.
        window.attributes = window.attributes.apply {
            @Suppress("DEPRECATION")
            systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        }
        val fragment = fragment
        supportFragmentManager.run {
            val fragmentTag = oooO0oO.ooOooO(byteArrayOf(), 41)
            // The tag check keeps a fragment restored by the fragment manager from being added a
            // second time.
            if (findFragmentByTag(fragmentTag) == null)
                beginTransaction().add(android.R.id.content, fragment, fragmentTag).commit()
        }
        val bs3 = byteArrayOf()
        Reporter.report(TextDecoder.decode(bs3, 193, bs3, charset), buildParams())
    }

    override fun onDestroy() {
        super.onDestroy()
        // A missing extra gives -1, which is still passed to release.
        intent?.getIntExtra(WindowRegistry.EXTRA_ID, -1)?.run { WindowRegistry.release(this) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 重写系统返回事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back skips the superclass handler, so it closes the window only when closeOnBack is
            // true.
            if (closeOnBack) {
                close()
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        super.onStop()
        AppLog.d(StringDecoder.decode(byteArrayOf(), 139))
        // The fragment is uninitialized if onCreate closed early, so it is checked first.
        val fragment = if (this::fragment.isInitialized) fragment else null
        if (fragment is WindowFragment) {
            (fragment as WindowFragment).onWindowStop()
        }
    }

    override fun onResume() {
        super.onResume()
        layoutUpdater.run()
        lifecycleScope.launch {
            // Launched in lifecycleScope, so the delayed call is dropped if the activity is
            // destroyed within 500 ms.
            delay(500)
            receiver.value.observeLifecycle(this@FloatWindowActivity)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onNotify() {}

    override fun onMessage(result: String) {
        AppLog.d(StringDecoder.decode(byteArrayOf(), 167))
        // The message text is ignored; any message finishes the window once, with no animation.
        if (!isFinishing) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    override fun isBackEnabled(): Boolean = backEnabled.get()

    override fun getWindowLevel(): Int = 2

    /**
     * 创建带参数的 Map，用于上报事件
     */
    fun buildParams(): Map<String, String> {
        // Holds one entry whose value is the tag, or a fallback when the tag is empty. It is
        // copied into a mutable map before being returned.
        val params = mapOf(
            StringDecoder.decode(byteArrayOf(), 132) to
                (tag.takeIf { it.isNotEmpty() } ?: StringDecoder.decode(byteArrayOf(), 72))
        )
        return mutableMapOf<String, String>().apply {
            putAll(params)
        }
    }

    /**
     * Starts as true and is changed only through setBackEnabled.
     */
    val backEnabled = AtomicBoolean(true)
    /**
     * The receiver is built on first access to value, in onResume, with this activity as its
     * listener.
     */
    val receiver = lazy {
        KHReceiver(oooO0oO.ooOooO(byteArrayOf(), 75), this)
    }
}
