package com.th.rain.thailandrain

import android.content.DialogInterface

/**
 * Dismiss callback for the date dialog; it does nothing, so state keeps whatever the pickers last
 * wrote.
 */
internal object DatePickerDismissHandler : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        DatePickerDismissHandler.onDismiss(p1)
    }

    private fun onDismiss(it: DialogInterface) {
        // No action needed.
    }
}
