/*
 * Serves as the home screen's view model over a WifiRepository, and on construction sets up
 * process-wide services: it registers scene objects with the ScenesManager singleton, asks
 * ScenesCleaner to clear, launches HomeInitBlock, hooks up a network receiver and observer, and
 * joins the EventCenter dispatcher. The receiver registration is guarded by a shared atomic flag
 * and the event listener by a membership check, so later instances skip those two steps; the scene
 * registrations and the observer are repeated on every construction. The click listeners call
 * onItemClicked or onExtendedItemClicked after their HomeViewModel start call, recording the tap
 * time and redrawing the tapped cell.
 */
package app.ui.home.click

import android.content.Context
import android.content.IntentFilter
import app.base.di.AppComponentHolder as BaseAppInjector
import app.core.data.WifiRepository
import app.list.adapter.JunkItemAdapter
import app.model.ExtendedItem
import app.model.ItemState
import support.lifecycle.scope.ext.ViewModelExt
import app.home.viewmodel.ConnectingFragment as BaseViewModel
import app.core.recycler.HomeInitBlock
import app.core.recycler.NetworkStateObserver
import app.event.core.EventCenter
import app.network.receiver.NetworkStateReceiver
import app.network.receiver.NetworkStateManager
import app.guard.core.ScenesCleaner
import app.scenes.model.WechatSpeedScenes as AdScenes
import app.scenes.model.AntivirusScene as AdTmplScene
import app.scenes.model.AppManagerCard as AppItemClickListener
import app.scenes.model.CameraCheckScenes
import app.scenes.model.CatonSpeedScenes
import app.scenes.model.DefaultSceneLanding
import app.scenes.model.EnvelopeSceneLanding
import app.scenes.model.GarbageCleanScene
import app.scenes.model.HorizontalVideoScene
import app.scenes.model.LandingSceneProvider
import app.scenes.model.NetworkCheckScene
import app.scenes.model.NetworkSpeedScenes
import app.scenes.model.SingleSpeedScenes as NetworkTestScene
import app.scenes.model.PhoneSpeedScenes
import app.scenes.model.PowerSaveScene
import app.scenes.model.QqCacheCleanScene
import app.scenes.model.QQSpeedScenes as QqSpeedScene
import app.scenes.model.ShortVideoCleanScenes
import app.scenes.model.SignalEnhanceScene
import app.scenes.model.OneKeySpeedScene as SpeedBoostScene
import app.scenes.model.WifiApScenes
import app.scenes.model.WifiPreventLanding
import app.scenes.model.WifiSavingCard
import app.scenes.model.WifiSceneProvider
import codec.strings.StringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import codec.strings.StringDecoder as StringCodec

class WifiHomeViewModel(val repository: WifiRepository) : BaseViewModel(repository) {
    override fun provideRepository(): WifiRepository = repository

    companion object {
        /**
         * Runs once, when the companion object is first initialized, which happens before any
         * instance's init block.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 0)
        }
    }

    init {
        // Every construction registers a fresh instance of each of these scene classes with the
        // one shared manager.
        val instance = ScenesManager.instance()
        instance.register(AdScenes())
        instance.register(PowerSaveScene())
        instance.register(WifiApScenes())
        instance.register(WifiSavingCard())
        instance.register(NetworkSpeedScenes())
        instance.register(HorizontalVideoScene())
        instance.register(CameraCheckScenes())
        instance.register(QqSpeedScene())
        instance.register(ShortVideoCleanScenes())
        instance.register(GarbageCleanScene())
        instance.register(SignalEnhanceScene())
        instance.register(NetworkTestScene())
        instance.register(WifiSceneProvider())
        instance.register(LandingSceneProvider())
        instance.register(AdTmplScene())
        instance.register(WifiPreventLanding())
        instance.register(CatonSpeedScenes())
        instance.register(SpeedBoostScene())
        instance.register(PhoneSpeedScenes())
        instance.register(EnvelopeSceneLanding())
        instance.register(DefaultSceneLanding())
        instance.register(QqCacheCleanScene())
        instance.register(AppItemClickListener())
        instance.register(NetworkCheckScene())

        ScenesCleaner.instance.clearIfNeeded(true)

        // Passes this instance and null into HomeInitBlock, which is launched through ViewModelExt
        // against this view model.
        ViewModelExt.launch(this, HomeInitBlock(this, null))

        val context: Context = BaseAppInjector.baseAppComponent.context()

        // 网络广播只注册一次
        if (NetworkStateReceiver.registered.compareAndSet(false, true)) {
            // compareAndSet flips the shared flag atomically, so even among view models built
            // concurrently only the one that sees false builds and registers a receiver.
            val receiver = NetworkStateReceiver()
            val intentFilter = IntentFilter()
            // StringCodec and StringDecoder are the same imported class under two names, so the
            // four actions come from one decoder.
            intentFilter.addAction(StringCodec.decode(byteArrayOf(), 40))
            intentFilter.addAction(StringCodec.decode(byteArrayOf(), 48))
            intentFilter.addAction(StringDecoder.decode(byteArrayOf(), 111))
            intentFilter.addAction(StringDecoder.decode(byteArrayOf(), 170))
            // Registered on the context taken from the app component, not on any activity.
            context.registerReceiver(receiver, intentFilter)
        }

        // NetworkStateObserver is a single object, so each construction adds that same instance to
        // the network state's observers.
        NetworkStateManager.instance.networkState.addObserver(NetworkStateObserver)

        // 避免重复添加监听
        val listener = eventListener
        val dispatcher = EventCenter.dispatcher
        // contains compares by equals, so a listener already present, whether from this or an
        // earlier view model, is not added a second time.
        if (!dispatcher.listeners.contains(listener)) {
            dispatcher.listeners.add(listener)
        }
    }

    /** A tapped shortcut is stamped with its time of use and its cell redrawn. */
    fun onItemClicked(adapter: JunkItemAdapter, itemId: Int, item: ItemState) {
        // Each tap overwrites the stored time, so an item tapped twice keeps only the later time.
        item.time = System.currentTimeMillis()
        // itemId is used as the adapter position, so a tap on the cell at position 3 rebinds
        // position 3; it must match the item's current position, or a different row is redrawn.
        adapter.notifyItemChanged(itemId)
    }

    /**
     * ExtendedItem is accepted where ItemState is expected, so it is a subtype, and extended taps
     * take exactly the same stamp-and-redraw path.
     */
    fun onExtendedItemClicked(adapter: JunkItemAdapter, itemId: Int, item: ExtendedItem) = onItemClicked(adapter, itemId, item)
}
