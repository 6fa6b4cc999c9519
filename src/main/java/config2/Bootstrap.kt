package config2

import app.net.http.client.proxy.core.ProxyClient
import codec.strings.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import codec.strings.StringDecoder as StrHelper

class Bootstrap {

    fun saveSettings(json: String) = ProxyClient.instance.api()
        .put(StrHelper.decode(byteArrayOf(), 243), json)
        .observeOn(AndroidSchedulers.mainThread())

    companion object {
        init {
            // The decoded value is not used; the call runs once when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 110)
        }
    }
}
