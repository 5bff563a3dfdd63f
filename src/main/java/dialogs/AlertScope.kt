package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** What an alert's filling block sets: its message and its buttons. */
interface AlertScope {

    fun setMessage(message: CharSequence)

    fun yesButton(onClicked: (DialogInterface) -> Any?)

    /**
     * With no handler the button still shows, and a click then only closes the dialog.
     */
    fun noButton(onClicked: ((DialogInterface) -> Any?)? = null)
}

/** An alert dialog, filled by an [AlertScope] block; the buttons are Android's yes and no. */
class AlertBuilder(context: Context) : AlertScope {

    val builder = AlertDialog.Builder(context)

    override fun setMessage(message: CharSequence) {
        builder.setMessage(message)
    }

    override fun yesButton(onClicked: (DialogInterface) -> Any?) {
        // The labels are the platform's own OK and Cancel strings, so they follow the system
        // language.
        builder.setPositiveButton(android.R.string.ok) { dialog, _ -> onClicked(dialog) }
    }

    override fun noButton(onClicked: ((DialogInterface) -> Any?)?) {
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> onClicked?.invoke(dialog) }
    }

    fun show(): AlertDialog = builder.show()
}
