/*
 * Supplies one shared scheduler, created on first use over a one-thread pool, so that the work it
 * runs executes in sequence. Also adds a helper that registers a Disposable with a
 * CompositeDisposable.
 */
package ru.cyleno.vagcockpit.utils.rx

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors

private val scheduler by lazy {
    Schedulers.from(Executors.newFixedThreadPool(1))
}

fun singleThreadExecutor(): Scheduler {
    return scheduler
}

fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
