package app.content.core.feed.fragment

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Single as DrawAdHolder
import androidx.lifecycle.LifecycleOwner as AdConfig

interface FragmentProvider {

  fun load(): DrawAdHolder<Fragment>

  fun attach(listener: AdConfig)

}
