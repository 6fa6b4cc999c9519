@file:JvmName("RouteNavigator")

package app.core.view

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import codec.strings.StringDecoder as TextDecoder
import com.alibaba.android.arouter.facade.Postcard
import codec.strings.StringDecoder

/** Navigate to [path] with [param], letting [callback] adjust the [Postcard] first. */
fun navigateWithCallback(
    context: Context,
    path: String,
    param: String,
    callback: (Postcard) -> Unit
) {
    val postcard = ARouter.getInstance()
        .build(path)
        .withString(StringDecoder.decode(byteArrayOf(), 198), param)
    callback(postcard)
    postcard.navigation(context)
}

/**
 * Navigate to a fixed route with callback.
 *
 * @param context  Context used to start navigation.
 * @param param    Route parameter string.
 * @param callback Called with the constructed [Postcard] before navigation.
 */
fun navigateDefaultCallback(context: Context, param: String, callback: (Postcard) -> Unit) {
    navigateWithCallback(context, TextDecoder.decode(byteArrayOf(), 84), param, callback)
}

/**
 * Navigate to a fixed route.
 *
 * @param context Context used to start navigation.
 * @param param   Route parameter string.
 */
fun navigate(context: Context, param: String) {
    navigateWithParam(context, TextDecoder.decode(byteArrayOf(), 182), param)
}

/**
 * Navigate to a route with an explicit path and parameter.
 *
 * @param context Context used to start navigation.
 * @param path    Route path string.
 * @param param   Route parameter string.
 */
fun navigateWithParam(context: Context, path: String, param: String) {
    ARouter.getInstance()
        .build(path)
        .withString(StringDecoder.decode(byteArrayOf(), 216), param)
        .navigation(context)
}

/**
 * Navigate to another fixed route.
 *
 * @param context Context used to start navigation.
 * @param param   Route parameter string.
 */
fun navigateSimple(context: Context, param: String) {
    navigateWithParam(context, StringDecoder.decode(byteArrayOf(), 147), param)
}

/** Navigate to [path], letting [callback] fill the [Postcard] first. */
fun navigateWithCallback(context: Context, path: String, callback: (Postcard) -> Unit) {
    val postcard = ARouter.getInstance().build(path)
    callback(postcard)
    postcard.navigation(context)
}
