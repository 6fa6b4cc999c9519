/*
 * Holds an observable WifiInfo field, created empty unless one is passed in.
 */
package app.model.descriptor

import androidx.databinding.ObservableField
import app.network.receiver.WifiInfo

data class FieldHolder(val field: ObservableField<WifiInfo> = ObservableField())
