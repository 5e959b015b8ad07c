/*
 * Unchecked exception type that carries no message and no cause.
 */
package ru.cyleno.vagcockpit.models.exceptions

class ConnectionTypeNotSelectedException : RuntimeException()
