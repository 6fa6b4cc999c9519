/*
 * Lets a fragment show a short toast; requireContext throws once the fragment is detached.
 */
package common.ext

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.showMessage(message: CharSequence) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
