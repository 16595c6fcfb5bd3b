/*
 * Drives MainActivity under Robolectric. Each test fixes the shared state, opens one mode's time
 * dialog, sets its pickers and presses a button. It then checks both state and tvDate. openDialog,
 * pickers, pick and click are the path every test takes, in that order. assertState compares all
 * five fields, so the fields a mode leaves alone are checked too.
 */
package com.th.rain.thailandrain

import android.content.DialogInterface
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var activity: MainActivity
    private lateinit var dialog: AlertDialog
    /**
     * state lives in MainActivity's companion object, so it outlives each activity and must be
     * reset before every test.
     */
    private val state = MainActivity.state

    @Before
    fun startOnAKnownTime() {
        // It is reset before the activity is built so that onCreate already shows this time; day
        // index 14 is shown as 15.
        state.day = 14; state.month = 8; state.year = 2024; state.hour = 9; state.minute = 0
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Chooses the menu item (none: the start mode), taps btnTime and returns the dialog's pickers. */
    private fun openDialog(menuItem: Int?): List<NumberPicker> {
        menuItem?.let { shadowOf(activity).clickMenuItem(it) }
        activity.findViewById<Button>(AppResources.ViewIds.btnTime)!!.performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return pickers(dialog.window!!.decorView)
    }

    /**
     * Walks the dialog's views depth first, so pickers come back in layout order, which pick
     * relies on to match values to fields.
     */
    private fun pickers(view: View): List<NumberPicker> = when (view) {
        is NumberPicker -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { pickers(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun pick(pickers: List<NumberPicker>, vararg values: Int) {
        // A count mismatch means the mode built other pickers than the test expects.
        assertEquals(values.size, pickers.size)
        pickers.forEachIndexed { i, picker -> picker.value = values[i] }
    }

    private fun click(button: Int) {
        dialog.getButton(button).performClick()
        // Runs the main looper so the button listener and the dismiss handler finish before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tvDate() = activity.findViewById<TextView>(AppResources.ViewIds.tvDate)!!.text.toString()

    private fun assertState(day: Int, month: Int, year: Int, hour: Int, minute: Int) =
            assertEquals(listOf(day, month, year, hour, minute), listOf(state.day, state.month, state.year, state.hour, state.minute))

    @Test
    fun presentDialogIsTheStartModeAndSetsDayToMinute() {
        assertEquals("15/8/2024 09:00", tvDate())
        val pickers = openDialog(null)
        // The pickers open on state: day index 14, month 8, year 2024, hour 9 and minute index 0.
        assertEquals(listOf(14, 8, 2024, 9, 0), pickers.map { it.value })
        pick(pickers, 4, 6, 2021, 7, 1)
        click(DialogInterface.BUTTON_POSITIVE)
        assertState(4, 6, 2021, 7, 1)
        // Day index 4 shows as 5, and minute index 1 shows as "30".
        assertEquals("5/6/2021 07:30", tvDate())
    }

    @Test
    fun hourlyDialogSetsDayToHour() {
        val pickers = openDialog(AppResources.ViewIds.nav_hourly)
        assertEquals("15/8/2024 09:00", tvDate())
        pick(pickers, 9, 12, 2020, 23)
        click(DialogInterface.BUTTON_POSITIVE)
        // The hourly dialog has no minute picker, so minute keeps 0.
        assertState(9, 12, 2020, 23, 0)
        assertEquals("10/12/2020 23:00", tvDate())
    }

    @Test
    fun monthlyDialogSetsMonthAndYear() {
        val pickers = openDialog(AppResources.ViewIds.nav_monthly)
        assertEquals("8/2024", tvDate())
        pick(pickers, 3, 2019)
        click(DialogInterface.BUTTON_POSITIVE)
        // readPickers skips the null day and hour refs, so those fields keep 14 and 9.
        assertState(14, 3, 2019, 9, 0)
        assertEquals("3/2019", tvDate())
    }

    @Test
    fun annualDialogSetsTheYear() {
        val pickers = openDialog(AppResources.ViewIds.nav_annual)
        assertEquals("2024", tvDate())
        pick(pickers, 2010)
        click(DialogInterface.BUTTON_POSITIVE)
        assertState(14, 8, 2010, 9, 0)
        assertEquals("2010", tvDate())
    }

    @Test
    fun scrollingEachPresentPickerWritesItsOwnField() {
        val pickers = openDialog(AppResources.ViewIds.nav_present)
        pick(pickers, 2, 11, 2027, 5, 1)
        for (picker in pickers) {
            // Fires each picker's private scroll listener with the idle state. The test expects
            // every picker to write its own field without the OK button.
            ReflectionHelpers.getField<NumberPicker.OnScrollListener>(picker, "mOnScrollListener")
                    .onScrollStateChange(picker, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE)
        }
        assertState(2, 11, 2027, 5, 1)
    }

    @Test
    fun negativeButtonLeavesTvDateAsItWas() {
        pick(openDialog(AppResources.ViewIds.nav_annual), 2012)
        // Cancel must leave state and tvDate at 2024 even though the picker showed 2012.
        click(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("2024", tvDate())
        assertEquals(2024, state.year)
    }
}
