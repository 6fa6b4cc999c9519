package app.cleanup.point

import app.core.recycler.BaseViewModel
import app.model.TypeTag
import data.security.SecurityHelper
import common.livedata.CashLiveData

class PointViewModel : BaseViewModel() {

    val menuListLiveData = CashLiveData<List<TypeTag>>()
    var menuListData = menuListLiveData
    val repoLazy = lazy {
        SecurityHelper()
    }

}
