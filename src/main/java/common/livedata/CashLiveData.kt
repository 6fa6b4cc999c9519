package common.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A MutableLiveData that may be updated from any thread and read back at once. */
open class CashLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    /** Sets the value now on the main thread, or posts it from another. */
    fun update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun updateValue(value: T) = update(value)

    fun setInitialized(value: T) = update(value)

    fun store(value: T) = update(value)

    fun postData(value: T) = postValue(value)

    fun post(value: T) = update(value)
    fun setData(value: T) = update(value)

    fun currentValue(): T? = getValue()

    fun peekValue(): T? = getValue()

    fun latest(): T? = getValue()

    fun current(): T? = getValue()
}
