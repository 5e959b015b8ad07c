/*
 * Event that carries a throwable and a message under the fixed name "error". The message defaults
 * to t.message and may be null.
 */
package ru.cyleno.vagcockpit.analytics

class ErrorEvent(
    val t: Throwable,
    val message: String? = t.message
) : Event {

    override val name: String = EVENT_NAME

    /**
     * Built once, on first read; the throwable is stored as the object itself.
     */
    override val params: Map<String, Any?> by lazy {
        mapOf(
            THROWABLE_PARAM to t,
            MESSAGE_PARAM to message
        )
    }

    companion object {
        const val EVENT_NAME = "error"
        const val THROWABLE_PARAM = "throwable"
        const val MESSAGE_PARAM = "message"
    }
}
