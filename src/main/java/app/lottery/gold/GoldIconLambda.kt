/*
 * Function object that, given live data of animation events, subscribes an AnimationObserver tied
 * to its lifecycle owner and its stored view, bounds, container and callback.
 */
package app.lottery.gold

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.animation.lifecycle.driver.AnimationEvent
import androidx.lifecycle.LifecycleOwner

class GoldIconLambda(

    val owner: LifecycleOwner,
    val callback: SharedElementAnim.MorphListener?,
    val imageView: ImageView,
    val startPoint: SharedElementAnim.Bounds,
    val endPoint: SharedElementAnim.Bounds,
    val container: ViewGroup,
    // 延迟参数只被接收，不会保存
    delay: Long
) : (MutableLiveData<AnimationEvent>) -> Unit {


    override fun invoke(liveData: MutableLiveData<AnimationEvent>) {

        val obs = AnimationObserver<AnimationEvent>(this)
        // Events arrive only while the owner is at least started, and the observer is dropped on
        // destroy. Each invoke adds another observer.
        liveData.observe(owner, obs)

    }


}
