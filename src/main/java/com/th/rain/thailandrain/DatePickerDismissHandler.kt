/*
 * Dialog callback whose invoke forwards to an empty handler, so dismissing the dialog changes no
 * state.
 */
package com.th.rain.thailandrain

import android.content.DialogInterface

internal object DatePickerDismissHandler : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        onDismiss(dialog)
    }

    private fun onDismiss(dialog: DialogInterface) {
        // No action needed.
    }
}
