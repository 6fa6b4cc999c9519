/*
 * Runs once a Lottie composition has loaded: it logs an event, clears Lottie's in-memory caches
 * and the network cache folder on disk, picks a random image assets folder, and finally sets and
 * plays the composition on the fragment's animation view.
 */
package app.mirorio.animation

import app.cache.probe.EventTracker
import app.mirorio.animation.FragmentOwner as ResetOwner
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.model.LottieCompositionCache
import java.io.File
import codec.strings.StringDecoder as StringCipher
import kotlin.random.Random
import codec.strings.StringDecoder

/**
 * - 动画加载完成后的回调
 * - 清理内存与磁盘缓存, 随机选择图片目录后播放动画
 */
class MirorioResetLambda(private val owner: ResetOwner) : (LottieComposition) -> Unit {

    override fun invoke(composition: LottieComposition) {
        EventTracker.onEvent(StringDecoder.decode(byteArrayOf(), 179))
        val context = owner.fragment.requireContext()

        // 重置 容器,删除所有缓存

        LottieCompositionFactory.clearCache(context) // 清理内存缓存
        LottieCompositionCache.getInstance().clear() // -1 清空全部缓存条目

        // 清理磁盘缓存
        val cacheDir = File(context.cacheDir, "lottie_network_cache")
        if (cacheDir.exists()) {
            val files = cacheDir.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file in cacheDir.listFiles()) {
                    file.delete()
                }
            }
            cacheDir.delete()
        }

        owner.fragment.viewModel
        // 随机选择图片目录, 取值 0..5
        when ((0..5).random(Random.Default)) {
            0 -> owner.fragment.binding.views.animationView.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 73))
            1 -> owner.fragment.binding.views.animationView.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 223))
            2 -> owner.fragment.binding.views.animationView.setImageAssetsFolder(StringCipher.decode(byteArrayOf(), 225))
            3 -> owner.fragment.binding.views.animationView.setImageAssetsFolder(StringCipher.decode(byteArrayOf(), 80))
            4 -> owner.fragment.binding.views.animationView.setImageAssetsFolder(StringCipher.decode(byteArrayOf(), 161))
        }

        // The folder is chosen before the composition is assigned and played, so it is already in
        // place when the composition's image assets are needed.
        owner.fragment.binding.views.animationView.setComposition(composition)
        owner.fragment.binding.views.animationView.playAnimation()

    }

}
