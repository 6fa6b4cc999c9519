/*
 * Holds the point screen's menu list in a CashLiveData and fills it on viewModelScope from a
 * lazily created SecurityHelper.
 */
package app.cleanup.point

import androidx.lifecycle.viewModelScope
import app.core.recycler.BaseViewModel
import app.model.TypeTag
import data.security.SecurityHelper
import common.livedata.CashLiveData
import kotlinx.coroutines.launch

class PointViewModel : BaseViewModel() {

    val menuListLiveData = CashLiveData<List<TypeTag>>()
    var menuListData = menuListLiveData
    /**
     * Built on the first read of value, then reused here and by the click listener.
     */
    val repoLazy = lazy {
        SecurityHelper()
    }

    fun loadMenuList() {
        viewModelScope.launch { menuListLiveData.update(repoLazy.value.menuSource.loadItems()) }
    }

}
