/*
 * Turns an incoming intent's URI path into navigation, then closes the activity. A path that
 * splits into at least three segments is matched by its second segment against the DeepLinkAd
 * positions, and the match is opened through ARouter with the position and third segment attached.
 * Any other path goes to Router.dispatch. When dispatch yields non-empty args, a boolean is stored
 * in the shared KeyValueStore and the args are opened as an ARouter route.
 */
package deeplink.entry.ui

import sdk.logging.ErrorLogger as Logger
import com.app.util.unlock.UnlockHostActivity
import app.common.data.store.memory.holder.ContentHolder as KeyValueStore
import app.router.Router
import com.alibaba.android.arouter.launcher.ARouter
import codec.strings.StringDecoder as ByteDecoder
import com.alibaba.android.arouter.facade.Postcard
import com.dn.vi.app.base.app.kt.ARouterContext
import com.tz.gg.kits.deeplink.DeepLinkAd
import codec.strings.StringDecoder as TextDecoder

class DeepLinkActivity : UnlockHostActivity() {

    companion object {}

    override fun initData() {
        val data = intent.data

        // 获取跳转数据
        val path = data?.path
        // A missing or empty path cannot be routed, so the activity logs an error and closes.
        if (path.isNullOrEmpty()) {
            Logger.tag(TextDecoder.decode(byteArrayOf(), 92)).error(TextDecoder.decode(byteArrayOf(), 168))
            finish()
            return
        }
        Logger.tag(TextDecoder.decode(byteArrayOf(), 92)).debug(TextDecoder.decode(byteArrayOf(), 107) + path)
        var split = path.split(*arrayOf<String>())
        // The size check guards the reads of segments 1 and 2 below.
        if (split.size >= 3) {
            Logger.tag(TextDecoder.decode(byteArrayOf(), 92)).debug(
                TextDecoder.decode(byteArrayOf(), 31) + split[1] +
                    ByteDecoder.decode(byteArrayOf(), 238) + split[2]
            )

            var ad: DeepLinkAd? = null

            // 取第一个位置匹配的广告
            for (deepLinkAd in DeepLinkAd.values()) {
                if (deepLinkAd.position == split[1]) {
                    ad = deepLinkAd
                    break
                }
            }

            ad?.let {
                ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 155))
                    .withString(ByteDecoder.decode(byteArrayOf(), 44), it.position)
                    .withString(TextDecoder.decode(byteArrayOf(), 69), split[2])
                    .navigation()

                finish()
                return
            }

            // No ad matched, so the path is only logged and the activity closes without falling
            // through to Router.
            Logger.tag(TextDecoder.decode(byteArrayOf(), 92)).debug(TextDecoder.decode(byteArrayOf(), 147) + path)
            finish()
            return
        }

        // 其余路径交给路由分发
        Router.getInstance().dispatch(path) { args ->
            if (args.isNotEmpty()) {
                // The singleton is created on demand so the non-null put below cannot throw.
                if (KeyValueStore.instance == null) {
                    KeyValueStore.instance = KeyValueStore(null)
                }
                KeyValueStore.instance!!.put(TextDecoder.decode(byteArrayOf(), 107), true)
                val context = ARouterContext(this@DeepLinkActivity)
                val postcard: Postcard = context.router.build(args)
                // The activity finishes before the postcard navigates with the ARouterContext's
                // base context; with empty args neither step runs.
                finish()
                postcard.navigation(context.baseContext)
            }
        }
    }
}
