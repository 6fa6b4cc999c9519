/*
 * Registers the app with the WeChat Open SDK on every broadcast received: it logs receipt, reads
 * the app id from manifest meta-data and passes it to registerApp.
 */
package app.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import sdk.logging.ErrorLogger
import app.core.common.lib.util.meta.ManifestReader
import codec.strings.StringDecoder as SecureStringDecoder
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import codec.strings.StringDecoder

class WxAppRegisterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val logger = ErrorLogger.createLogger(WxAppRegisterReceiver::class.java.simpleName)
        logger.info(StringDecoder.decode(byteArrayOf(), 219))
        // 将该app注册到微信
        if (context != null) {
            val applicationContext = context.applicationContext
            // An empty string is used when the meta-data entry is absent.
            val appId = ManifestReader.getMetaData(applicationContext, SecureStringDecoder.decode(byteArrayOf(), 72), "")
            WXAPIFactory.createWXAPI(context, appId).registerApp(appId)
        }
    }
}
