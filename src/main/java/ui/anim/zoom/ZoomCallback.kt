package ui.anim.zoom

import common.livedata.CashLiveData

/**
 * 动画回调的空实现
 */
object ZoomCallback : Function1<CashLiveData<Any?>, Unit> {
    override fun invoke(data: CashLiveData<Any?>) {
        // 空实现回调接口，不执行任何操作
    }
}
