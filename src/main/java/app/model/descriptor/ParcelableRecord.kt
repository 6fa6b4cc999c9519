/*
 * Creates an ItemState from a kind, with pin defaulting to 0 and locked and hidden to false.
 */
package app.model.descriptor

import android.annotation.SuppressLint
import app.model.ItemState

@SuppressLint("ParcelCreator")
class ParcelableRecord(kind: Int, pin: Long = 0L, locked: Boolean = false, hidden: Boolean = false) :
    ItemState(kind, pin, locked, hidden)
