/*
 * Contract for loading a fragment asynchronously as a single-result stream and binding it to a
 * lifecycle owner.
 */
package app.content.core.feed.fragment

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Single
import androidx.lifecycle.LifecycleOwner

interface FragmentProvider {

  fun load(): Single<Fragment>

  fun attach(listener: LifecycleOwner)

}
