/*
 * Dialog callback whose invoke forwards to an empty handler, so closing leaves the chosen year in
 * state.
 */
package com.th.rain.thailandrain

import android.content.DialogInterface

internal object YearDialogDismissHandler : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        onDismiss(dialog)
    }

    private fun onDismiss(dialog: DialogInterface) {
        // No action needed.
    }
}
