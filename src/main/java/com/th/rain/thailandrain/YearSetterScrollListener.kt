/*
 * Copies the picker's value into MainActivity.state.year on every scroll state change.
 */
package com.th.rain.thailandrain

import android.widget.NumberPicker

internal object YearSetterScrollListener : NumberPicker.OnScrollListener {
    override fun onScrollStateChange(picker: NumberPicker?, scrollState: Int) {
        MainActivity.state.year = picker!!.value
    }
}
