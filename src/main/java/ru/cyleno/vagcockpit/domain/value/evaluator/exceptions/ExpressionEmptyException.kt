/*
 * Thrown by ValueCalculator when the formula is null or empty.
 */
package ru.cyleno.vagcockpit.domain.value.evaluator.exceptions

class ExpressionEmptyException : IllegalArgumentException()
