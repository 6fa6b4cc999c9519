package com.base.lib.core.arch.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A [DataResult] that is set from any thread. */
class ResultLiveData<T> : MutableLiveData<DataResult<T>>() {

    fun update(result: DataResult<T>) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(result) else postValue(result)
    }

    fun getResult(): DataResult<T>? = value
}
