/*
 * Copies the picker's value, 1 to 12, into MainActivity.state.month on every scroll state change.
 */
package com.th.rain.thailandrain

import android.widget.NumberPicker

internal object MonthSetterScrollListener : NumberPicker.OnScrollListener {
    override fun onScrollStateChange(picker: NumberPicker?, scrollState: Int) {
        MainActivity.state.month = picker!!.value
    }
}
