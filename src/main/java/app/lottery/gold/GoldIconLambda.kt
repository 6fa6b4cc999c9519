package app.lottery.gold

import android.view.ViewGroup
import android.widget.ImageView
import common.livedata.CashLiveData
import support.ui.page.LifecycleHost

class GoldIconLambda(

    val owner: LifecycleHost,
    val callback: SharedElementAnim.ProgressCallback?,
    val imageView: ImageView,
    val startPoint: SharedElementAnim.Position,
    val endPoint: SharedElementAnim.Position,
    val container: ViewGroup,
    // 延迟参数只被接收，不会保存
    delay: Long
) : (CashLiveData<Any?>) -> Unit {


    override fun invoke(liveData: CashLiveData<Any?>) {

        val obs = AnimationObserver<Any>(this)
        liveData.observe(owner, obs)

    }


}
