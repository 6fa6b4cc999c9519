/*
 * Lets any Context turn a dp value into pixels through DensityUtils.
 */
package common.android.ktx.view

import android.content.Context
import me.adapt.screen.util.DensityUtils

fun Context.dp2px(dp: Int): Int = DensityUtils.dp2px(this, dp)
