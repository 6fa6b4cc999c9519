/*
 * Starts FileCleaner's queue with code 4 on the fragment's current itemList.
 */
package app.clean.action

import app.files.cleaner.FileCleaner
import com.vellafen.module.tx.TxCleanFragment

class RefreshListAction(private val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        FileCleaner.instance().queueStart(4, fragment.itemList)
    }
}
