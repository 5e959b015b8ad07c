/*
 * Thrown by ValueCalculator when more than three variable values are passed.
 */
package ru.cyleno.vagcockpit.domain.value.evaluator.exceptions

class TooMuchVariablesException : IllegalArgumentException()
