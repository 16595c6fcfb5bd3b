package com.th.rain.thailandrain

import android.content.DialogInterface

// Dialog button action that does nothing.
internal object DialogClickIgnorer : (DialogInterface) -> Unit {
    /**
     * Dismissing needs no extra work.
     */
    override fun invoke(it: DialogInterface) {}
}
