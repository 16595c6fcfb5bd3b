package com.th.rain.thailandrain

import android.content.DialogInterface

/**
 * Dismiss callback for the date-time dialog with minutes; it does nothing, so nothing is reset on
 * close.
 */
internal object DateTimeMinuteDialogDismissHandler : (DialogInterface) -> Unit {
    /**
     * Holds no state, so one shared object can serve as the listener for every dialog.
     */
    override fun invoke(dialog: DialogInterface) {
        onDismiss(dialog)
    }

    private fun onDismiss(dialog: DialogInterface) {
        // No action needed.
    }
}
