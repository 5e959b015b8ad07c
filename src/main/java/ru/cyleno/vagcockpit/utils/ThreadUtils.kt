/*
 * Guards that compare the current thread with the main looper's thread; the check functions throw
 * IllegalArgumentException on a mismatch, and isMainThread only reports it.
 */
package ru.cyleno.vagcockpit.utils

import android.os.Looper

fun checkIsMainThread() {
    if (Thread.currentThread() != Looper.getMainLooper().thread)
        throw IllegalArgumentException("Can not be executed on not main thread")
}

fun checkIsNotMainThread() {
    if (Thread.currentThread() == Looper.getMainLooper().thread)
        throw IllegalArgumentException("Can not be executed on a main thread")
}

fun isMainThread(): Boolean =
    Thread.currentThread() == Looper.getMainLooper().thread
