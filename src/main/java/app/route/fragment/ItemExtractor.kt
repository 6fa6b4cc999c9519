/*
 * A stateless RxJava mapping step that turns each FragmentSupplier into the Fragment from its
 * getFragment().
 */
package app.route.fragment

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.functions.Function
import state.FragmentSupplier

object ItemExtractor : Function<FragmentSupplier, Fragment> {

    override fun apply(it: FragmentSupplier): Fragment {
        return it!!.getFragment()
    }
}
