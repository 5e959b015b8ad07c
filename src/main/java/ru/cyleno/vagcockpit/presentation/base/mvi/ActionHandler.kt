/*
 * Contract for a component that carries out actions of type Action.
 */
package ru.cyleno.vagcockpit.presentation.base.mvi

interface ActionHandler<Action> {
    fun handleAction(action: Action)
}
