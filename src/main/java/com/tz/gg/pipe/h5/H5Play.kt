package com.tz.gg.pipe.h5

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** Opens the H5 game page. */
interface H5Play : IProvider {
    fun launch(context: Context): Boolean
}
