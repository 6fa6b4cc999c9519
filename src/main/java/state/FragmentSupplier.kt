/*
 * Contract for producing a fragment synchronously. getFragment is declared to throw
 * RuntimeException, so callers should be ready to catch it.
 */
package state

import androidx.fragment.app.Fragment

interface FragmentSupplier {

  @Throws(RuntimeException::class)
  fun getFragment(): Fragment

}
