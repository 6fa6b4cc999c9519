package com.tz.gg.thrid.ttnews

import android.app.Application
import androidx.fragment.app.Fragment
import app.content.core.feed.fragment.FragmentProvider

/** The news module (over the ByteDance content SDK), found through its route. */
interface ToutiaoNews {
    fun initSdk(application: Application, appKey: String, appId: String, newsType: String, deviceId: String)

    fun newsFragmentBuilder(
        code: String,
        promoteId: String,
        sdkCode: String,
        listMsg: String,
        adInterval: Any,
        relatedMsg: String
    ): FragmentProvider

    /** Wraps a preloaded news page for the tab. */
    fun wrapFragment(fragment: Fragment): Fragment
}
