/*
 * Holds one shared instance that keeps request state: two CashLiveData holders, string key lists,
 * a size map, two flags and a list of observers. Lookups read requestCache: peekPending takes the
 * data of its current value, and findResource searches that list for a key. putSize and
 * addListener change the shared collections and return the same instance, so calls can be chained.
 */
package ad.loader.core

import app.home.menu.config.Callback2
import app.home.menu.config.NetworkCheckViewModel
import app.home.menu.config.Resource
import ad.loader.core.entity.AdResult
import ad.loader.core.entity.AdUnitId
import ad.slot.info.AdParam
import ad.slot.info.AdParamList
import ad.slot.info.AdSlotInfo
import common.livedata.CashLiveData
import codec.strings.StringDecoder
import kit.core.util.CoroutineLaunchers.CoroutineHelpers as CoroutineLaunchers

class BaseDialogFragment private constructor() {

    companion object {
        /**
         * The constructor is private, so this lazy value is the only way to get an instance, and
         * the first access creates it.
         */
        private val instanceLazy = CoroutineLaunchers.createLazy { BaseDialogFragment() }
        val instance: BaseDialogFragment get() = instanceLazy.value

        @JvmStatic
        @JvmName("obtain")
        fun getInstance(): BaseDialogFragment = instance

        init {
            // decoded value is not used
            StringDecoder.decode(byteArrayOf(), 77)
        }
    }

    val requestCache = CashLiveData<Resource<AdParamList>>()
    val pendingRequests = CashLiveData<Resource<AdUnitId>>()
    val debugKeys: MutableList<String> = ArrayList()
    val enableDebugKeys: MutableList<String> = ArrayList()
    val excludedPrefixes: MutableList<String> = ArrayList()
    val sizeMap: MutableMap<String, Long> = LinkedHashMap()
    var debugMode = false
    var showLogs = false

    private var converters: MutableList<Callback2<AdResult<AdSlotInfo>>> = ArrayList()
    private var observers: MutableList<NetworkCheckViewModel<AdParam, Boolean>> = ArrayList()

    /**
     * Returns null when requestCache holds no value or its value has no data, and otherwise gives
     * the result of findParam with 0 as its second argument.
     */
    fun findResource(key: String): AdParam? =
        peekPending()?.findParam(key, 0)

    /**
     * A repeated resId replaces the earlier size, and LinkedHashMap keeps each key at its first
     * insertion position.
     */
    fun putSize(resId: String, size: Long): BaseDialogFragment {
        sizeMap[resId] = size
        return this@BaseDialogFragment
    }

    fun peekPending(): AdParamList? =
        requestCache.peekValue()?.data

    /**
     * Observers go into a plain list, so adding the same observer twice stores it twice.
     */
    fun addListener(observer: NetworkCheckViewModel<AdParam, Boolean>): BaseDialogFragment {
        observers += observer
        return this@BaseDialogFragment
    }
}
