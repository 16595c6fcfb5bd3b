package com.th.rain.thailandrain

import android.view.Gravity
import android.view.ViewManager
import android.widget.NumberPicker
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.numberPicker
import org.jetbrains.anko.verticalLayout

// Builds the day, month, year, hour and minute pickers and hands each one back through its reference.
internal class DateTimePickerLayout(val dayPicker: Ref.ObjectRef<NumberPicker?>, val dayLabels: Array<String>,
                                    val monthPicker: Ref.ObjectRef<NumberPicker?>, val yearPicker: Ref.ObjectRef<NumberPicker?>,
                                    val hourPicker: Ref.ObjectRef<NumberPicker?>, val hourLabels: Array<String>,
                                    val minutePicker: Ref.ObjectRef<NumberPicker?>, val minuteLabels: Array<String>) : (ViewManager) -> Unit {
    /**
     * Each picker is stored in its reference right after it is built, so the caller can read the
     * chosen values once the layout is shown.
     */
    override fun invoke(manager: ViewManager) {
        manager.verticalLayout {
            gravity = Gravity.CENTER_HORIZONTAL
            dayPicker.element = numberPicker {
                minValue = 0
                // Indexes 0 to 30 select one of 31 day labels, so dayLabels needs at least 31
                // entries.
                maxValue = 30
                displayedValues = dayLabels
            }
            // The value is set after the range and labels, since NumberPicker clamps it to
            // minValue..maxValue.
            dayPicker.element!!.value = MainActivity.dateTime.dayIndex()
            dayPicker.element!!.setOnScrollListener(MonthSetterScrollListener)
            monthPicker.element = numberPicker {
                minValue = 1
                maxValue = 12
                // Twelve labels match the range 1 to 12, so month 1 shows the first label.
                displayedValues = arrayOf("ม.ค.", "ก.พ.", "มี.ค.", "เม.ย.", "พ.ค.", "มิ.ย.", "ก.ค.", "ส.ค.", "ก.ย.", "ต.ค.",
                        "พ.ย.", "ธ.ค.")
            }
            monthPicker.element!!.value = MainActivity.dateTime.month()
            monthPicker.element!!.setOnScrollListener(YearSetterScrollListener)
            yearPicker.element = numberPicker {
                minValue = 2018
                maxValue = 2028
            }
            yearPicker.element!!.value = MainActivity.dateTime.year()
            yearPicker.element!!.setOnScrollListener(HourSetterScrollListener)
            hourPicker.element = numberPicker {
                minValue = 0
                maxValue = 23
                displayedValues = hourLabels
            }
            hourPicker.element!!.value = MainActivity.dateTime.hour()
            hourPicker.element!!.setOnScrollListener(MinuteScrollListener)
            minutePicker.element = numberPicker {
                minValue = 0
                // Only two minute choices exist, picked by index into minuteLabels.
                maxValue = 1
                displayedValues = minuteLabels
            }
            minutePicker.element!!.value = MainActivity.dateTime.minuteIndex()
            // Each picker's scroll listener is named for the next field, and the minute picker's
            // wraps back to the day.
            minutePicker.element!!.setOnScrollListener(DaySetterScrollListener)
        }
    }
}
