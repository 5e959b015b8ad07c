package ru.cyleno.core.utils

/**
 * Log sink of the OBD libraries; the app hands in one that writes to Timber (UtilsModule).
 */
interface Logger {
    fun d(tag: String, message: String)

    fun e(tag: String, error: Throwable?, message: String?)

    fun e(tag: String, message: String?)
}
