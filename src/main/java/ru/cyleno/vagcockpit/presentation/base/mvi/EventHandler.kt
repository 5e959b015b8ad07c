/*
 * Contract for a component that receives and processes events of type Event.
 */
package ru.cyleno.vagcockpit.presentation.base.mvi

interface EventHandler<Event> {
    fun handleEvent(event: Event)
}
