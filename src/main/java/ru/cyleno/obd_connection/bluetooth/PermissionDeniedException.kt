/*
 * Thrown when a required permission is missing; it carries the permission's name.
 */
package ru.cyleno.obd_connection.bluetooth

class PermissionDeniedException(val permission: String) : SecurityException()
