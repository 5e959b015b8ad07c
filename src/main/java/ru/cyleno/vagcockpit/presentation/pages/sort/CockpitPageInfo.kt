/*
 * Holds a page's ECU id with its current and new position.
 */
package ru.cyleno.vagcockpit.presentation.pages.sort

class CockpitPageInfo(val ecuId: Int, val position: Int, val newPosition: Int)
