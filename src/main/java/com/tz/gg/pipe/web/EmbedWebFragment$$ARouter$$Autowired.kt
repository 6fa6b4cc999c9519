/*
 * Copies string entries from an EmbedWebFragment's arguments bundle into its title, webUrl and
 * extJs fields. Each key is produced by a call. The serialization service is looked up first and
 * kept in a field.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector through its class name.
class `EmbedWebFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)
        val substitute: EmbedWebFragment = target as EmbedWebFragment
        // The arguments!! throws if the fragment has no bundle. A key that is absent leaves its
        // field null.
        substitute.title = substitute.arguments!!
            .getString(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 253))
        substitute.webUrl = substitute.arguments!!
            .getString(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 15))
        substitute.extJs = substitute.arguments!!
            .getString(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 24))
    }
}
