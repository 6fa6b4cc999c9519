/*
 * Refreshes the clean header after a two-second wait. On the main thread it grades the timestamp
 * of each type-1 track in the slot's target and calls hideWhenSmall or buildSummary for that
 * grade. Then it stops and rewinds the header animation. It must be called from a coroutine.
 */
package app.ui.clean.header

import com.vellafen.module.tx.TxUiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.home.menu.config.ItemSlot
import app.cleaner.base.R

class UpdateHeaderCoroutine (
    private val holder: CleanHeaderView,
    private val data: ItemSlot,
) {


    suspend fun update(){

        // The wait runs off the main thread; if the calling coroutine is cancelled during it, no
        // header update happens.
        withContext(Dispatchers.IO){
            delay(2000)
        }

        withContext(Dispatchers.Main) {
            holder.run {
                // With a null target the track loop is skipped, but the animation below is still
                // reset.
                data.target.let { test ->
                    test?.tracks?.forEach { item ->
                        when (item.type) {
                            1 -> {
                                // grade by size: below ~1000 KB Perfect, below 50 MB Health, otherwise Warn
                                when (item.timestamp.stringLengthWrapper()) {
                                TxUiHelper.GRADE.Perfect -> hideWhenSmall(test.lastUpdated)
                                TxUiHelper.GRADE.Health -> buildSummary(test)
                                else -> {
                                    binding.run {
                                        iconView.setBackgroundResource(R.drawable.cleanup_junk_waring)
                                    }
                                    buildSummary(test)
                                }
                            }
                        }
                        }
                    }

                }
            }
            // Runs once after all tracks have been handled.
            holder.binding.run {
                animationView.apply {
                    cancelAnimation()
                    progress = 0f
                }
            }
        }
    }
}
