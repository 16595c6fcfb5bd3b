/*
 * Dialog callback that only forwards to an empty handler, so dismissing leaves MainActivity.state
 * exactly as the pickers left it.
 */
package com.th.rain.thailandrain

import android.content.DialogInterface

internal object DateTimeDialogDismissHandler : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        onDismiss(dialog)
    }

    private fun onDismiss(dialog: DialogInterface) {
        // No action needed.
    }
}
