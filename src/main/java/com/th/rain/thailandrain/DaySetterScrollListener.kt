/*
 * Copies the picker's value into MainActivity.state.day on every scroll state change.
 */
package com.th.rain.thailandrain

import android.widget.NumberPicker

internal object DaySetterScrollListener : NumberPicker.OnScrollListener {
    override fun onScrollStateChange(picker: NumberPicker?, scrollState: Int) {
        MainActivity.state.day = picker!!.value
    }
}
