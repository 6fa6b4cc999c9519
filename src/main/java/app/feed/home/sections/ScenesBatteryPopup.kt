/*
 * Defines a tab page whose visibility depends on how many scene records the current scene has
 * logged recently, using a shared ScenesBatteryDatabase opened lazily on first use. checkVisible
 * reads a count from the scene DAO on the IO dispatcher. When it shows the tab, it stores that
 * count as the cached item's label and clears the records. The header's actions can also clear the
 * records or kill background apps, so both paths reset the same stored data.
 */
package app.feed.home.sections

import androidx.fragment.app.Fragment
import app.base.di.AppComponentHolder
import app.home.menu.config.BiCallback
import app.home.menu.config.TripleConsumer
import app.crash.AppProcessUtils
import app.core.sys.scene.SceneRegistry
import app.log.AppLog
import app.chat.sync.NewsTipConstants
import app.cache.data.ItemGroup
import app.cache.data.NamedAction
import app.cache.data.ResultItem
import app.news.tabs.PageTab
import app.fingerprint.ui.SceneFragment
import codec.strings.StringDecoder as ByteDecoder
import com.tz.gg.zz.popup.entity.ScenesBatteryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import codec.strings.StringDecoder as StringCodec

class ScenesBatteryPopup : PageTab() {

    /**
     * This refers to databaseLazy, which is declared below; that only works because the lambda
     * runs on first access, after construction has finished.
     */
    private val presenterLazy = lazy { databaseLazy.value.getSceneDao() }

    // 通过 Application 获取数据库单例，首次使用时创建
    private val databaseLazy = lazy {
        val application = AppComponentHolder.baseAppComponent.application()
        // Locking on the database object lets the first caller build the shared instance while
        // later callers and other tabs reuse it.
        synchronized(ScenesBatteryDatabase) {
            var instance = ScenesBatteryDatabase.instance
            if (instance == null) {
                instance = ScenesBatteryDatabase.buildDatabase(application)
                ScenesBatteryDatabase.instance = instance
            }
            instance
        }
    }

    /**
     * The fragment's callback carries an extra Int, which is dropped here; only the fragment and
     * flag are forwarded.
     */
    override fun createFragment(callback: BiCallback<Fragment, Boolean>): Fragment =
        SceneFragment.newInstance(object : TripleConsumer<Fragment, Boolean, Int> {
            override fun accept(fragment: Fragment, flag: Boolean, externalType: Int) {
                callback.call(fragment, flag)
            }
        })

    override fun getLabelRes(): Int = NewsTipConstants.news_tp__pop_danliangxj

    override fun getHeader(): ItemGroup {
        val actions = ArrayList<NamedAction>()
        // Clears every stored scene record, and the action reports success.
        actions.add(NamedAction(StringCodec.decode(byteArrayOf(), 160)) {
            presenterLazy.value.clear()
            true
        })
        // The action suspends for 700 ms after killing background apps before it reports success.
        actions.add(NamedAction(ByteDecoder.decode(byteArrayOf(), 247)) {
            AppProcessUtils.killBackgroundApps()
            delay(700L)
            true
        })
        actions.add(NamedAction(ByteDecoder.decode(byteArrayOf(), 101)) {
            delay(700L)
            true
        })
        return ItemGroup(StringCodec.decode(byteArrayOf(), 131), "", actions)
    }

    override fun createItem(): ResultItem {
        val item = ResultItem(
            8,
            StringCodec.decode(byteArrayOf(), 215),
            StringCodec.decode(byteArrayOf(), 8),
            "",
            StringCodec.decode(byteArrayOf(), 249),
            ByteDecoder.decode(byteArrayOf(), 222),
            ByteDecoder.decode(byteArrayOf(), 13),
            ByteDecoder.decode(byteArrayOf(), 125),
            ByteDecoder.decode(byteArrayOf(), 184)
        )
        item.selectedIndex = 23
        item.tooltip = ""
        return item
    }

    /**
     * 在 IO 线程统计最近 30 分钟内的记录数；不少于 10 条时显示，
     * 把数量写入条目标签并清空记录。
     */
    override suspend fun checkVisible(extra: Any?): Boolean {
        val sceneType = SceneRegistry.current.id
        val now = System.currentTimeMillis()
        // For example, now = 5,000,000 gives since = 3,200,000.
        val since = now - 1800000
        val count = withContext(Dispatchers.IO) {
            presenterLazy.value.countBetween(sceneType, since, now)
        }
        AppLog.logInfo(StringCodec.decode(byteArrayOf(), 128), ByteDecoder.decode(byteArrayOf(), 77) + count)
        // A count of 9 returns false and keeps the records. A count of 12 sets the label to "12"
        // and clears the records, so the next check starts counting from empty.
        if (count < 10) {
            return false
        }
        cachedItem.label = count.toString()
        presenterLazy.value.clear()
        return true
    }
}
