package app.reactive.relay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Holds the latest value handed to it and gives it to each observer, starting with [initial]. */
class ValueRelay<T : Any>(initial: T) : Consumer<T> {
    private val subject = BehaviorSubject.createDefault(initial)

    val value: T get() = subject.value!!

    override fun accept(t: T) = subject.onNext(t)

    fun observe(): Observable<T> = subject
}
