package com.th.rain.thailandrain

import android.content.DialogInterface

/**
 * Dismiss callback for the date-time dialog; it does nothing, so state keeps the last picker
 * values.
 */
internal object DateTimeDialogDismissHandler : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        DateTimeDialogDismissHandler.onDismiss(p1)
    }

    private fun onDismiss(it: DialogInterface) {
        // No action needed.
    }
}
