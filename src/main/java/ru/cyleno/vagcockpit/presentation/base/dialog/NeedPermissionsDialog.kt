/*
 * Asks the user to grant permissions in system settings: the negative button just closes the
 * dialog, and the positive button closes it and opens this app's details page in system settings.
 */
package ru.cyleno.vagcockpit.presentation.base.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.utils.onClick

class NeedPermissionsDialog : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_need_permissions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissNow removes the dialog at once and does nothing else.
        view.findViewById<View>(R.id.btn_negative).onClick { dismissNow() }
        view.findViewById<View>(R.id.btn_positive).onClick {
            openSettings()
        }
    }

    private fun openSettings() {
        dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package" scheme with the app's own package name points the settings screen at this
        // app's details.
        intent.data = Uri.fromParts("package", requireContext().applicationContext.packageName, null)
        startActivity(intent)
    }

    companion object {
        const val PERMISSIONS_DIALOG_TAG = "permissions_dialog"
    }
}
