/*
 * Builds a centred horizontal row with a month picker and a year picker, each seeded from
 * MainActivity.state. Each picker is stored in the caller's ObjectRef so the caller can read it
 * once the layout has run. The scroll listeners copy each picker's current value back into the
 * shared state whenever its scroll state changes.
 */
package com.th.rain.thailandrain

import android.view.Gravity
import android.view.ViewManager
import android.widget.NumberPicker
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.numberPicker

internal class DatePickerLayout(private val monthPickerRef: Ref.ObjectRef<NumberPicker?>, private val yearPickerRef: Ref.ObjectRef<NumberPicker?>) : (ViewManager) -> Unit {
    override fun invoke(ui: ViewManager) {
        buildDatePickers(ui)
    }

    private fun buildDatePickers(ui: ViewManager) = with(ui) {
        linearLayout() {
            gravity = Gravity.CENTER_HORIZONTAL

            monthPickerRef.element = numberPicker {
                minValue = 1
                maxValue = 12
                // Twelve labels cover the values 1 to 12, so value stays the month number while
                // the label is shown; for example, value 1 shows index 0.
                displayedValues = arrayOf("ม.ค.", "ก.พ.", "มี.ค.", "เม.ย.", "พ.ค.", "มิ.ย.", "ก.ค.", "ส.ค.", "ก.ย.", "ต.ค.", "พ.ย.", "ธ.ค.")
            }
            // Seeded after min and max are set, so the value falls within 1..12; the listener is
            // attached afterwards, so seeding writes nothing back.
            monthPickerRef.element!!.value = MainActivity.state.month
            monthPickerRef.element!!.setOnScrollListener(MonthScrollListener)

            yearPickerRef.element = numberPicker {
                minValue = 2018
                maxValue = 2028
            }
            yearPickerRef.element!!.value = MainActivity.state.year
            yearPickerRef.element!!.setOnScrollListener(YearScrollListenerForDatePicker)
        }
    }

    private object MonthScrollListener : NumberPicker.OnScrollListener {
        override fun onScrollStateChange(picker: NumberPicker?, scrollState: Int) {
            MainActivity.state.month = picker!!.value
        }
    }

    private object YearScrollListenerForDatePicker : NumberPicker.OnScrollListener {
        override fun onScrollStateChange(picker: NumberPicker?, scrollState: Int) {
            MainActivity.state.year = picker!!.value
        }
    }
}
