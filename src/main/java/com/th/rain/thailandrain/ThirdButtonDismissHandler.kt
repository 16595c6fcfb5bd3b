package com.th.rain.thailandrain

import android.content.DialogInterface

/**
 * Dismiss callback for the third button's dialog; it does nothing, so nothing is reset on close.
 */
internal object ThirdButtonDismissHandler : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        onDismiss(dialog)
    }

    private fun onDismiss(dialog: DialogInterface) {
        // No action needed.
    }
}
