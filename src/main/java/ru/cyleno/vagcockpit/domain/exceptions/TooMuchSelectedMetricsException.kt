/*
 * Unchecked state error with no message or cause, caught by type.
 */
package ru.cyleno.vagcockpit.domain.exceptions

class TooMuchSelectedMetricsException : IllegalStateException()
