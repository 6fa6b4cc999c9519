package app.content.core.feed.fragment

import androidx.fragment.app.Fragment
import sdk.core.common.ads.DrawAdHolder
import support.ads.AdConfig

interface FragmentProvider {

  fun getFragment(): DrawAdHolder<Fragment>

  fun setListener(listener: AdConfig)

}
