package ru.cyleno.vagcockpit.analytics

/**
 * An event built by buildEvent: a name and the parameters its builder filled in.
 */
internal class InternalEvent(
    override val name: String,
    override val params: Map<String, Any?>
) : Event
