/*
 * Copies the picker's value, 0 or 1, into MainActivity.state.minute on every scroll state change.
 */
package com.th.rain.thailandrain

import android.widget.NumberPicker

internal object MinuteScrollListener : NumberPicker.OnScrollListener {
    override fun onScrollStateChange(picker: NumberPicker?, scrollState: Int) {
        MainActivity.state.minute = picker!!.value
    }
}
