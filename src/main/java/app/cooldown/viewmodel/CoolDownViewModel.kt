/*
 * Holds a progress value as LiveData and builds a group of three named actions, each of which
 * lowers that value after a suspend. Every action scales one snapshot taken when the group is
 * built, so answers never compound.
 */
package app.cooldown.viewmodel

import app.core.recycler.BaseViewModel
import app.model.Group2
import app.cache.data.NamedAction as NamedCallback
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay

class CoolDownViewModel : BaseViewModel() {

    val progress = MutableLiveData<Int>()

    init {
        // The range is inclusive, so the starting progress is any integer from 24 to 48.
        progress.setValue((24..48).random());
    }

    /**
     * Each answer waits 700 ms and then sets the progress to 95, 90 or 85 percent
     * of the value read when the task data was built.
     */
    fun getTaskData(): Group2 {

        // A null value falls back to 0, which makes all three targets 0.
        val current: Int = progress.value ?: 0;
        val time: Long = System.currentTimeMillis();

        val list: MutableList<NamedCallback> = mutableListOf();

        list.add(NamedCallback(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 138)) {
            delay(700)
            // toInt truncates; from 45, 45 × 0.95 = 42.75 is stored as 42.
            progress.setValue((current * 0.95f).toInt())
            true
        });

        list.add(NamedCallback(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 152)) {
            delay(700)
            progress.setValue((current * 0.90f).toInt())
            true
        });

        list.add(NamedCallback(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 161))  {
            delay(700)
            progress.setValue((current * 0.85f).toInt())
            true
        });

        return Group2(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 73), "", list);
    }

    companion object {
        init {
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 148)
        }
    }

}
