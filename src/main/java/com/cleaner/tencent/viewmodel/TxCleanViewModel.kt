package com.cleaner.tencent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.clean.tx.data.ClearState

/** The chat-app clean page's state: what was found and what is selected ([interval]), published on a change. */
class TxCleanViewModel : ViewModel() {

    val interval = ClearState()

    val intervalLiveData = MutableLiveData<ClearState>()

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TxCleanViewModel() as T
    }
}
