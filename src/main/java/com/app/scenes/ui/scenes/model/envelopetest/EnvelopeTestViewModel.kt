package com.app.scenes.ui.scenes.model.envelopetest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.RankedItem
import app.shell.Logger
import app.shell.NetworkProbe
import app.shell.ShellCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The latency test of the envelope page: each app's host is pinged once; the parsed delay (ms) becomes the item's
 * rank, -1 when the ping gave nothing. [progress] counts the finished items of the current run in percent.
 */
class EnvelopeTestViewModel : ViewModel() {
    val ranks = MutableLiveData<List<RankedItem>>()
    val progress = MutableLiveData<Int>()
    var isConnected = false
    var isActive = false
    var startTime = 0L

    private var finished = 0
    var testCount = 0
        set(value) {
            field = value
            finished = 0
        }

    fun testItem(items: List<RankedItem>, index: Int) {
        val item = items[index]
        item.count = 1
        viewModelScope.launch {
            val output = withContext(Dispatchers.IO) { ShellCommand.execute("ping -c 1 -W 2 " + item.path).output }
            val result = NetworkProbe.parsePingOutput(item.path, output)
            item.rank = if (result.firstIndex < 0) -1 else result.secondIndex
            item.count = 2
            finished++
            ranks.value = items
            progress.value = finished * 100 / testCount
            if (finished == testCount) {
                Logger.logInfo("EnvelopeTest", "done in " + (System.currentTimeMillis() - startTime) + " ms")
            }
        }
    }

    /** The spinning logo only shows the run; the test does not wait for it. */
    fun onAnimationStart() {
    }

    fun onAnimationEnd() {
    }
}
