/*
 * Two layout builders turn Anko ViewManager calls into rows of NumberPickers for day, month, year,
 * hour and, in the second class, minute. Each picker starts from the matching MainActivity.state
 * field and is published through an ObjectRef so the caller can read it later. Scroll listeners
 * write each picker's value back into that same shared state. The first class uses its own private
 * listeners. The second class reuses the top-level setter listeners plus MinuteScrollListener, so
 * both dialogs edit one set of fields.
 */
package com.th.rain.thailandrain

import android.view.Gravity
import android.view.ViewManager
import android.widget.NumberPicker
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.numberPicker
import org.jetbrains.anko.verticalLayout

/**
 * The label arrays are used as displayedValues, so each must have one entry per picker value: 31
 * for days and 24 for hours.
 */
internal class DateTimePickerLayout(private val dayPickerRef: Ref.ObjectRef<NumberPicker?>,
                                    private val dayLabels:Array<String>,
                                    private val monthPickerRef: Ref.ObjectRef<NumberPicker?>,
                                    private val yearPickerRef: Ref.ObjectRef<NumberPicker?>,
                                    private val hourPickerRef: Ref.ObjectRef<NumberPicker?>,
                                    private val hourLabels: Array<String>) : (ViewManager) -> Unit {
    override fun invoke(ui: ViewManager) {
        buildDateTimePickers(ui)
    }

    private fun buildDateTimePickers(ui: ViewManager): Unit = with(ui) {
        // A plain LinearLayout lays its children out horizontally, so the four pickers sit side by
        // side.
        linearLayout() {
            gravity = Gravity.CENTER_HORIZONTAL

            // Days run 0 to 30 and are stored as is; for example, picking the third label writes 2
            // into state.day.
            dayPickerRef.element = numberPicker {
                minValue = 0
                maxValue = 30
                displayedValues = dayLabels
            }
            // The non-null assertion cannot fail because the ref was assigned on the line above.
            dayPickerRef.element!!.value = MainActivity.state.day
            dayPickerRef.element!!.setOnScrollListener(DayScrollListener)

            monthPickerRef.element = numberPicker {
                minValue = 1
                maxValue = 12
                // Twelve labels for the values 1 to 12; value 1 shows index 0.
                displayedValues = arrayOf("ม.ค.", "ก.พ.", "มี.ค.", "เม.ย.", "พ.ค.", "มิ.ย.", "ก.ค.", "ส.ค.", "ก.ย.", "ต.ค.", "พ.ย.", "ธ.ค.")
            }
            monthPickerRef.element!!.value = MainActivity.state.month
            monthPickerRef.element!!.setOnScrollListener(MonthScrollListenerForDateTimePicker)

            // Years are limited to 2018..2028 here, narrower than the standalone year picker.
            yearPickerRef.element = numberPicker {
                minValue = 2018
                maxValue = 2028
            }
            yearPickerRef.element!!.value = MainActivity.state.year
            yearPickerRef.element!!.setOnScrollListener(YearScrollListenerForDateTimePicker)

            // Hours 0 to 23 give 24 values, each shown through hourLabels at the same index.
            hourPickerRef.element = numberPicker {
                minValue = 0
                maxValue = 23
                displayedValues = hourLabels
            }
            hourPickerRef.element!!.value = MainActivity.state.hour
            hourPickerRef.element!!.setOnScrollListener(HourScrollListener)
        }
    }

    /**
     * Called on each scroll state change, and writes the picker's value at that moment rather than
     * tracking each step.
     */
    private object DayScrollListener : NumberPicker.OnScrollListener {
        override fun onScrollStateChange(picker: NumberPicker?, scrollState: Int) {
            MainActivity.state.day = picker!!.value
        }
    }

    private object MonthScrollListenerForDateTimePicker : NumberPicker.OnScrollListener {
        override fun onScrollStateChange(picker: NumberPicker?, scrollState: Int) {
            MainActivity.state.month = picker!!.value
        }
    }

    private object YearScrollListenerForDateTimePicker : NumberPicker.OnScrollListener {
        override fun onScrollStateChange(picker: NumberPicker?, scrollState: Int) {
            MainActivity.state.year = picker!!.value
        }
    }

    private object HourScrollListener : NumberPicker.OnScrollListener {
        override fun onScrollStateChange(picker: NumberPicker?, scrollState: Int) {
            MainActivity.state.hour = picker!!.value
        }
    }
}

// Builds the day, month, year, hour and minute pickers and hands each one back through its reference.
internal class DateTimeMinutePickerLayout(val dayPicker: Ref.ObjectRef<NumberPicker?>, val dayLabels: Array<String>,
                                          val monthPicker: Ref.ObjectRef<NumberPicker?>, val yearPicker: Ref.ObjectRef<NumberPicker?>,
                                          val hourPicker: Ref.ObjectRef<NumberPicker?>, val hourLabels: Array<String>,
                                          val minutePicker: Ref.ObjectRef<NumberPicker?>, val minuteLabels: Array<String>) : (ViewManager) -> Unit {
    override fun invoke(manager: ViewManager) {
        // Unlike the row above, a vertical layout stacks all five pickers in one column.
        manager.verticalLayout {
            gravity = Gravity.CENTER_HORIZONTAL
            // Same 0..30 day range as the row layout, so dayLabels again needs 31 entries.
            dayPicker.element = numberPicker {
                minValue = 0
                maxValue = 30
                displayedValues = dayLabels
            }
            dayPicker.element!!.value = MainActivity.state.day
            // Uses the shared top-level setter listener, not a private one, so the result is the
            // same state.day write.
            dayPicker.element!!.setOnScrollListener(DaySetterScrollListener)
            monthPicker.element = numberPicker {
                minValue = 1
                maxValue = 12
                displayedValues = arrayOf("ม.ค.", "ก.พ.", "มี.ค.", "เม.ย.", "พ.ค.", "มิ.ย.", "ก.ค.", "ส.ค.", "ก.ย.", "ต.ค.",
                        "พ.ย.", "ธ.ค.")
            }
            monthPicker.element!!.value = MainActivity.state.month
            monthPicker.element!!.setOnScrollListener(MonthSetterScrollListener)
            yearPicker.element = numberPicker {
                minValue = 2018
                maxValue = 2028
            }
            yearPicker.element!!.value = MainActivity.state.year
            yearPicker.element!!.setOnScrollListener(YearSetterScrollListener)
            hourPicker.element = numberPicker {
                minValue = 0
                maxValue = 23
                displayedValues = hourLabels
            }
            hourPicker.element!!.value = MainActivity.state.hour
            hourPicker.element!!.setOnScrollListener(HourSetterScrollListener)
            // Only two minute values, 0 and 1, so minuteLabels needs exactly two entries, one for
            // each step.
            minutePicker.element = numberPicker {
                minValue = 0
                maxValue = 1
                displayedValues = minuteLabels
            }
            // state.minute must be 0 or 1 to fall within this picker's range.
            minutePicker.element!!.value = MainActivity.state.minute
            minutePicker.element!!.setOnScrollListener(MinuteScrollListener)
        }
    }
}
