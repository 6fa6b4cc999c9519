package app.tools.click

import android.content.Context
import app.cleanup.tools.model.ToolList
import app.cleanup.tools.source.ToolListSource
import app.core.recycler.BaseViewModel
import app.device.util.LogUtils
import app.device.util.ScopeLauncher
import app.guard.core.HelperFactory
import codec.strings.StringDecoder
import androidx.lifecycle.MutableLiveData

/**
 * Holds the tool menu data and logs the storage and network status.
 */
class ToolsViewModel(
    val repository: ToolListSource
) : BaseViewModel() {

    /* ---------------------------------------------------------------------------------------------
     * LiveData holding the loaded tool list
     * ---------------------------------------------------------------------------------------------*/
    val menuConfig = MutableLiveData<ToolList>()

    /* ---------------------------------------------------------------------------------------------
     * Init – start loading as soon as ViewModel is instantiated.
     * ---------------------------------------------------------------------------------------------*/
    init {
        ScopeLauncher.launch(viewModel = this) {
            menuConfig.setValue(loadToolsData())
        }
    }

    /* ---------------------------------------------------------------------------------------------
     * Storage & Network status logging
     * ---------------------------------------------------------------------------------------------*/
    fun logStorageStatus(context: Context) {
        val has = HelperFactory.createHelper().checker().checkStorage(context)
        LogUtils.logInfo(
            StringDecoder.decode(byteArrayOf(), 61),
            StringDecoder.decode(byteArrayOf(), 167) + has
        )
    }

    fun logNetworkStatus(context: Context) {
        val has = HelperFactory.createHelper().checker().checkNetwork(context)
        LogUtils.logInfo(
            StringDecoder.decode(byteArrayOf(), 105),
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 170) + has
        )
    }

    /* ---------------------------------------------------------------------------------------------
     * Loader – fetches the tools and wraps them in a ToolList.
     * ---------------------------------------------------------------------------------------------*/
    suspend fun loadToolsData(): ToolList {
        val tools = repository.loadTools()
            .apply {
                // Attach icons according to each item's type
                forEach { item -> item.icon = repository.iconForId(item.type) }
            }
        return ToolList(tools)
    }

    companion object {
        init {
            // Decoded once at class load; the result is not used
            StringDecoder.decode(byteArrayOf(), 200)
        }
    }
}
