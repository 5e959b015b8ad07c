/*
 * Plain Exception subclass with no message; only its type carries meaning.
 */
package ru.cyleno.vagcockpit.domain.exceptions

class NeedFullVersionException : Exception()
