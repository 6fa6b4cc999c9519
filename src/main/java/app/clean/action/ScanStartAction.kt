/*
 * Starts FileCleaner's queue with code 2 on the fragment's current itemList.
 */
package app.clean.action

import app.files.cleaner.FileCleaner
import com.vellafen.module.tx.TxCleanFragment

class ScanStartAction(private val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        FileCleaner.instance().queueStart(2, fragment.itemList)
    }
}
