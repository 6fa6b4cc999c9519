/*
 * Shows a web page inside a routed fragment, with a toolbar and a child fragment built through
 * another route. After the activity is created, ARouter injection fills title, webUrl and extJs.
 * The toolbar takes the title, and its navigation button pops back through the host activity. A
 * routed fragment that receives webUrl and extJs is then added into contentLayout.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.util.unlock.UnlockHostActivity as AdTmplMediaVBinding
import com.common.library.ui.base.host.ConfirmClickListener
import app.common.lib.core.ui.base.PhraseHost
import com.module.pipe.sense.databinding.AdCacheEntry

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : PhraseHost<AdCacheEntry>() {

    @Autowired(name = "title", required = false)
    @JvmField
    var title: String? = ""
    @Autowired(name = "webUrl")
    @JvmField
    var webUrl: String? = ""
    @Autowired(name = "extJs", required = false)
    @JvmField
    var extJs: String? = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdCacheEntry {
        return AdCacheEntry.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must run before any of the fields are read below. Until it runs they still
        // hold their empty defaults.
        ARouter.getInstance().inject(this)
        requireBinding().toolbar.title = title
        // If the host activity is not of that type, the click does nothing.
        requireBinding().toolbar.setNavigationOnClickListener {
            (activity as? AdTmplMediaVBinding)?.popFragmentOrFinish()
        }
        // A null navigation result becomes a NullPointerException, so a missing route stops setup
        // instead of silently adding nothing.
        val confirmClickListener = ARouter.getInstance().build(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 138))
            .withString(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 191), webUrl)
            .withString(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 255), extJs)
            .navigation() as ConfirmClickListener?
            ?: throw NullPointerException(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 87))
        // The embedded page is added into the layout's container view, unless the system restored it there.
        if (childFragmentManager.findFragmentById(requireBinding().contentLayout.id) == null) childFragmentManager.beginTransaction().apply {
            add(
                requireBinding().contentLayout.id,
                confirmClickListener,
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 43)
            )
        }.commit()
    }
}
