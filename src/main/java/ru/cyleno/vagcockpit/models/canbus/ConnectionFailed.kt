/*
 * Connection failures not tied to one transport. The Bluetooth and USB failure classes extend this
 * class, so exhaustive when blocks must cover them too.
 */
package ru.cyleno.vagcockpit.models.canbus

sealed class ConnectionFailed : ConnectionResult() {

    object ConnectionTypeNotSelected : ConnectionFailed()
    object CannotConnectToEcu : ConnectionFailed()
    class RequiredPermission(val permission: String) : ConnectionFailed()
    object SocketCreation : ConnectionFailed()
    class UnknownReason(val t: Throwable) : ConnectionFailed()

}
