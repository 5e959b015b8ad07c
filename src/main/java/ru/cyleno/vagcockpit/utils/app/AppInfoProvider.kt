/*
 * Process-wide singleton that builds one AppInfo on first access and returns that same instance
 * afterwards.
 */
package ru.cyleno.vagcockpit.utils.app

class AppInfoProvider private constructor() {

    private val lazyAppInfo = lazy {
        AppInfo(
            version = "1.4.1-lite",
            code = 25,
            isDebug = false,
            // Build flavor name checked for the full edition
            isFull = "lite".contains("full", true)
        )
    }

    val appInfo: AppInfo
        get() = lazyAppInfo.value

    companion object {

        private var provider: AppInfoProvider? = null
        private val lock = Any()

        /**
         * Locking on every call stops two threads from each creating a provider; the first caller
         * stores it and later callers get that one.
         */
        fun getInstance(): AppInfoProvider {
            synchronized(lock) {
                return if (provider == null) {
                    AppInfoProvider().also {
                        provider = it
                    }
                } else {
                    provider!!
                }
            }
        }
    }
}
