package com.th.rain.thailandrain

import android.content.DialogInterface

/**
 * Dismiss callback for the year dialog; it does nothing, so closing the dialog leaves state as
 * scrolled.
 */
internal object YearDialogDismissHandler : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        YearDialogDismissHandler.onDismiss(p1)
    }

    private fun onDismiss(it: DialogInterface) {
        // No action needed.
    }
}
