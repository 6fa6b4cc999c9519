package com.tz.gg.pipe.web

import app.web.client.InterruptHandler
import com.alibaba.android.arouter.facade.template.IProvider

/** The service (by route) that gives a web page the handler for its address. */
interface WebViewInterruptServer : IProvider {
    fun createInterceptor(url: String): InterruptHandler
}
