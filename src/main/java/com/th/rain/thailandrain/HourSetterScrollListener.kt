/*
 * Copies the picker's value into MainActivity.state.hour on every scroll state change.
 */
package com.th.rain.thailandrain

import android.widget.NumberPicker

internal object HourSetterScrollListener : NumberPicker.OnScrollListener {
    override fun onScrollStateChange(picker: NumberPicker?, scrollState: Int) {
        MainActivity.state.hour = picker!!.value
    }
}
