package com.th.rain.thailandrain

import android.content.DialogInterface

/**
 * Dismiss callback for the third button's dialog; it does nothing, so nothing is reset on close.
 */
internal object ThirdButtonDismissHandler : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        ThirdButtonDismissHandler.onDismiss(p1)
    }

    private fun onDismiss(it: DialogInterface) {
        // No action needed.
    }
}
