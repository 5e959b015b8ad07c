/*
 * Carries out cockpit screen actions that need Android UI or system services: it asks the USB
 * manager for device permission, shows the new-version and exit dialogs, and starts the OBD
 * service through the fragment's activity. setup must supply the fragment and an event handler
 * before any action arrives. The update dialog reports its click back through that event handler
 * as OnUpdateClick, so actions go out and events come back in a loop.
 */
package ru.cyleno.vagcockpit.presentation.cockpit

import android.app.PendingIntent
import android.content.Intent
import android.hardware.usb.UsbManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.presentation.base.mvi.ActionHandler
import ru.cyleno.vagcockpit.presentation.base.mvi.EventHandler
import ru.cyleno.vagcockpit.presentation.cockpit.mvi.CockpitFragmentAction
import ru.cyleno.vagcockpit.presentation.cockpit.mvi.CockpitFragmentEvent
import ru.cyleno.vagcockpit.utils.fragment.singleActivity

class CockpitFragmentActionHandler(
    private val usbManager: UsbManager
) : ActionHandler<CockpitFragmentAction> {

    /**
     * Both fields are set only in setup, so handling any action before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventHandler: EventHandler<CockpitFragmentEvent>
    private lateinit var fragment: Fragment

    override fun handleAction(action: CockpitFragmentAction) {
        when (action) {
            is CockpitFragmentAction.RequestUsbDevicePermission -> {
                requestUsbDevicePermission(action)
            }
            is CockpitFragmentAction.ShowNewVersionAvailable -> {
                showNewVersionAvailableDialog(action)
            }
            CockpitFragmentAction.StartConnection -> {
                fragment.singleActivity.startObdService()
            }
            CockpitFragmentAction.DisconnectionConfirm -> {
                showDisconnectionDialog()
            }
        }
    }

    fun setup(
        fragment: Fragment,
        eventHandler: EventHandler<CockpitFragmentEvent>
    ) {
        this.fragment = fragment
        this.eventHandler = eventHandler
    }

    private fun requestUsbDevicePermission(action: CockpitFragmentAction.RequestUsbDevicePermission) {
        // The permission result comes back as a broadcast with this custom action, so only a
        // receiver registered for that action sees it.
        val permissionIntent = PendingIntent.getBroadcast(
            fragment.requireContext(),
            0,
            Intent("ru.cyleno.vagcockpit.USB_PERMISSION"),
            PendingIntent.FLAG_IMMUTABLE
        )
        // The system shows its permission prompt for this device and then fires the pending
        // intent.
        usbManager.requestPermission(action.device, permissionIntent)
    }

    private fun showNewVersionAvailableDialog(action: CockpitFragmentAction.ShowNewVersionAvailable) {
        val context = fragment.requireContext()
        AlertDialog.Builder(
            context,
            R.style.AlertDialogStyle
        )
            .setTitle(R.string.new_version_title)
            .setMessage(R.string.new_version_description)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // The link is not opened here; the event handler receives it and decides what to
                // do.
                eventHandler.handleEvent(CockpitFragmentEvent.OnUpdateClick(action.link))
            }
            .show()
    }

    private fun showDisconnectionDialog() {
        val context = fragment.requireContext()
        AlertDialog.Builder(
            context,
            R.style.AlertDialogStyle
        )
            .setMessage(R.string.exit_confirmation)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                fragment.singleActivity.stopObdService()
                dialog.dismiss()
                // The activity is finished only after the OBD service has been told to stop, so
                // the screen does not close while the connection is still running.
                fragment.singleActivity.finish()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
