package app.core.result

import androidx.lifecycle.MutableLiveData

/** The live load state of a list page. */
class ResultSubject<T> : MutableLiveData<Holder<T>>()
