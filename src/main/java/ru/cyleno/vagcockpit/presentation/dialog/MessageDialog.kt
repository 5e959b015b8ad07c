/*
 * An AlertDialog with a fixed style that enlarges its message text once shown, and whose button
 * setters take a string resource and a callback that receives only the dialog.
 */
package ru.cyleno.vagcockpit.presentation.dialog

import android.content.Context
import android.content.DialogInterface
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import ru.cyleno.vagcockpit.R

class MessageDialog(
    context: Context
) : AlertDialog(context, R.style.AlertDialogStyle) {

    init {
        // The message TextView exists only after the dialog is shown, so the size is applied here;
        // any later setOnShowListener call replaces this listener.
        setOnShowListener {
            val textSize = context.resources.getDimensionPixelSize(
                R.dimen.alert_dialog_message_text_size
            )
            // getDimensionPixelSize already returns pixels, so the PX unit stops the value from
            // being scaled a second time.
            findViewById<TextView>(android.R.id.message)?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize.toFloat()
            )
        }
    }

    fun setPositiveButton(@StringRes id: Int, listener: (DialogInterface) -> Unit) {
        // Drops the clicked button's index and passes only the dialog to listener.
        setButton(BUTTON_POSITIVE, context.getString(id)) { dialogInterface, _ ->
            listener(dialogInterface)
        }
    }

    fun setNegativeButton(@StringRes id: Int, listener: (DialogInterface) -> Unit) {
        setButton(BUTTON_NEGATIVE, context.getString(id)) { dialogInterface, _ ->
            listener(dialogInterface)
        }
    }

    class Builder(context: Context, block: MessageDialog.() -> Unit) {
        init {
            AlertDialog.Builder(context)
            MessageDialog(context).apply(block)
        }
    }

}
