/*
 * Wraps one loaded native ad for a slot. createLoader builds an AdViewModel from the ad's native
 * data and keeps it in a SoftReference, so later calls return the same model until release clears
 * it or the memory is reclaimed. tryRender records the first exposure. release reads that exposure
 * flag to decide whether to close the ad or reset its lock status.
 */
package app.ad.nativeview

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.media.MediaObserver
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import androidx.media2.widget.VideoView
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.widget.AdImageView
import com.vimedia.ad.common.ADParam
import java.lang.ref.SoftReference
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import ad.config.helper.AdHelper
import ad.listener.AdListenerImpl
import ad.load.state.AdCache
import ad.loader.core.ConfigKeyProvider as LogHelper
import ad.loader.core.entity.AdViewModel
import ad.slot.info.AdParam
import logging.impl.log
import app.ad.view.factory.AdViewCreator
import app.storage.util.ContextHolder
import app.home.menu.config.BiCallback
import app.sdk.ad.manager.AdCacheManager
import codec.strings.StringDecoder as ByteStrings
import androidx.lifecycle.LifecycleOwner
import codec.strings.StringDecoder as TextCodec

/**
 * Native Ad Wrapper - Wraps native ad into AdViewModel
 * 
 * ## Responsibilities
 * - Build a video or image view when the native data has none
 * - Wrap MTG ad views in a RelativeLayout
 * 
 * ## Caching
 * - Caches AdViewModel to avoid recreation
 * - Uses MediaObserver for video lifecycle
 */
class AdCacheEntry(
    private val adSlot: AdParam,
    val adParam: ADParam
) : AdViewCreator() {

    companion object {
        /**
         * Lock status given to an ad that is released without ever being shown.
         */
        const val DEFAULT_FLAG = 0
    }

    // ========== Properties ==========
    override val type: String
        get() = adSlot.type

    /**
     * Log tag: a decoded prefix, then the slot name, then ']'.
     */
    private val cacheKey = "${TextCodec.decode(byteArrayOf(), 234)}${adSlot.name}]"
    val adId = adParam.id
    val ecpm = adParam.ecpm
    private val isExposed = AtomicBoolean(false)
    private var viewCache: SoftReference<AdViewModel>? = null

    // ========== Lifecycle ==========
    override fun tryRender(): Boolean {
        // compareAndSet makes the show callbacks and the cache removal run once, even across
        // threads; later calls only return true.
        if (isExposed.compareAndSet(false, true)) {
            LogHelper.debug(cacheKey, ByteStrings.decode(byteArrayOf(), 121))
            adParam.onSelfShow()
            adParam.onADShow()
            AdCache.getInstance().removeAd(adSlot.value, this)
        }
        return true
    }

    fun release() {
        cachedView = null  // Release view reference
        AdCacheManager.getInstance().activityAD(adParam)
        // When canShow is false, nothing else is reset: viewCache survives, so the next
        // createLoader returns the old model.
        if (AdHelper.canShow(adSlot)) {
            viewCache = null
            LogHelper.debug(cacheKey, TextCodec.decode(byteArrayOf(), 142) + isExposed.get())
            // A shown ad is marked closed; an unshown one gets DEFAULT_FLAG as its lock status.
            if (isExposed.get()) {
                adParam.setStatusClosed()
            } else {
                adParam.setLockStatus(DEFAULT_FLAG)
            }
        }
    }

    // ========== View Creation ==========
    override fun createLoader(
        context: Context,
        type: String,
        lifecycleOwner: LifecycleOwner?,
        listener: AdListenerImpl?
    ): AdViewModel {
        // A cached model is returned at once, so the type and listener of this call are not
        // applied to it.
        val cached = viewCache?.get()
        if (cached != null) {
            return cached
        }

        // Native data for this ad
        val loader = AdCacheManager.getInstance()
            .getNativeData(adParam)
        // Missing native data throws a plain Exception, and nothing is cached.
        if (loader == null) throw Exception(ByteStrings.decode(byteArrayOf(), 45))

        adParam.setPositionName(type)
        val id = adParam.id
        val dec = loader.o00o0ooo() ?: ""
        val mes = loader.oOOOo0O() ?: ""
        val mCtaText = loader.oooO0oO() ?: ByteStrings.decode(byteArrayOf(), 183)
        val mIconUrl = loader.mIconUrl ?: ""
        val mLogoBitmap: Bitmap? = loader.mLogoBitmap
        // renderType is matched against three decoded names, giving 1, 2 or 3; any other value
        // gives 4. Only mode 3 builds a video view below.
        val mode = when (loader.renderType) {
            ByteStrings.decode(byteArrayOf(), 211) -> 1
            ByteStrings.decode(byteArrayOf(), 61) -> 2
            ByteStrings.decode(byteArrayOf(), 50) -> 3
            else -> 4
        }

        var adView: View? = loader.o00o0O0()
        if (adView == null) {
            LogHelper.debug(cacheKey, TextCodec.decode(byteArrayOf(), 129))
            // A random image from the list is used; a null or empty list gives "", an empty URL.
            val img = loader.mImageList?.randomOrNull() ?: ""
            if (mode == 3) {
                adView = VideoView(context)
                val meta = MediaMetadata.Builder().putText(MediaMetadata.METADATA_KEY_TITLE,"Video").build()
                val uri = UriMediaItem.Builder(Uri.parse(img))
                uri.setMetadata(meta)
                val mediaItem = uri.build()
                val player = MediaPlayer(context)
                adView.setPlayer(player)
                player.setMediaItem(mediaItem)
                // Playback starts once prepare completes. The listener runs on whichever thread
                // completes it.
                player.prepare().addListener({ player.play() }, Executor { it.run() })

                // Tie the player to the owner's lifecycle, if there is one
                lifecycleOwner?.lifecycle?.addObserver( MediaObserver(player) )
            } else {
                adView = AdImageView(context)
                adView.scaleType = ImageView.ScaleType.FIT_CENTER
                adView.setImageUrl(img)
            }
        }
        val adSource = AdHelper.toAdSource(this.adParam)
        if (adSource == AdSource.MTG) {
            // For MTG, the view is taken from any current parent and wrapped in a new
            // RelativeLayout, which becomes the model's view.
            val parent = RelativeLayout(ContextHolder.context)
            (adView.parent as? ViewGroup)?.removeView(adView)
            parent.addView(adView)
            adView = parent
        }
        val model = AdViewModel(id, dec, mes, adView, mode, loader.mImageList, mCtaText, mIconUrl, mLogoBitmap)
        // Both sizes come from the ad's params, in dp; a missing or non-numeric value gives 0f.
        val primaryDp = this.adParam.params[ByteStrings.decode(byteArrayOf(), 16)]?.toFloatOrNull()?:0f
        val secondaryDp = this.adParam.params[TextCodec.decode(byteArrayOf(), 112)]?.toFloatOrNull()?:0f

        // Convert dp values to pixels
        model.renderState = (primaryDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // Adding 0.5 before truncating rounds to the nearest pixel: 8 dp at density 2.75 gives 8 ×
        // 2.75 + 0.5 = 22.5, which becomes 22.
        model.layoutMode = (secondaryDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        LogHelper.debug(cacheKey, "${ByteStrings.decode(byteArrayOf(), 82)}$mode${ByteStrings.decode(byteArrayOf(), 224)}$primaryDp${TextCodec.decode(byteArrayOf(), 90)}$secondaryDp")

        // Bind callbacks
        model.attachCallback = NativeAdRenderer(loader) as BiCallback<ViewGroup, List<View>>
        // The listener may be null; ClickHandler receives it as is.
        model.clickListener = ClickHandler(listener)

        // The model is cached only after it is fully built, so a throw above leaves viewCache
        // unchanged.
        viewCache = SoftReference(model)
        return model
    }
}
