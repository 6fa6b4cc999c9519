/*
 * Builds the view model around a new ScannerHolder and rejects any other requested class.
 */
package app.eldatec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import data.security.ScannerHolder

class EldaTecViewModelFactory :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Supertypes of the view model, such as ViewModel itself, also pass this check.
        if (!modelClass.isAssignableFrom(EldaTecViewModel::class.java)) {
            throw IllegalArgumentException(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 210))
        }
        return EldaTecViewModel(ScannerHolder()) as T
    }

}
