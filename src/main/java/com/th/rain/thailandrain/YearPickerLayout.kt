/*
 * Builds a single year picker in a vertical layout, seeds it from MainActivity.state.year and
 * returns it through the caller's ObjectRef. Its private listener writes the value back on each
 * scroll state change.
 */
package com.th.rain.thailandrain

import android.view.ViewManager
import android.widget.NumberPicker
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.numberPicker
import org.jetbrains.anko.verticalLayout

internal class YearPickerLayout(private val pickerRef: Ref.ObjectRef<NumberPicker?>) : (ViewManager) -> Unit {
    override fun invoke(ui: ViewManager) {
        buildYearPicker(ui)
    }

    private fun buildYearPicker(ui: ViewManager) = with(ui) {
        verticalLayout() {
            pickerRef.element = numberPicker {
                // Starts at 2010, eight years earlier than the date pickers, which begin at 2018.
                minValue = 2010
                maxValue = 2028
            }
            pickerRef.element!!.value = MainActivity.state.year
            pickerRef.element!!.setOnScrollListener(YearScrollListener)
        }
    }
    private object YearScrollListener : NumberPicker.OnScrollListener {
        override fun onScrollStateChange(picker: NumberPicker?, scrollState: Int) {
            MainActivity.state.year = picker!!.value
        }
    }
}
