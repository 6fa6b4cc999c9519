package app.router.platform.routing.launcher

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** Looks up the H5 page's handler by its route. */
class H5Builder private constructor() {
    fun getHandler(path: String): Postcard = ARouter.getInstance().build(path)

    companion object {
        fun create(): H5Builder = H5Builder()
    }
}
