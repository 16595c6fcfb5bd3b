package com.th.rain.thailandrain

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * The main screen: tvDate shows state in the form of the mode chosen from the options menu, and
 * btnTime opens that mode's date and time dialog. state holds the chosen time that the dialogs
 * read and write.
 */
class MainActivity : AppCompatActivity() {
    /**
     * day is an index 0..30 into the day labels (day of month minus one), month runs 1..12, hour
     * 0..23 and minute is an index 0..1 into the labels "00" and "30".
     */
    class State(var day: Int, var month: Int, var year: Int, var hour: Int, var minute: Int)

    companion object {
        /**
         * Read once when the class loads and shared by every MainActivity instance, so the chosen
         * time outlives a recreated activity in the same process. Example: 14:47 on 15 August
         * gives day 14, month 8, hour 14, minute 1 (47 / 30).
         */
        val state: State = Calendar.getInstance().let {
            State(it.get(Calendar.DAY_OF_MONTH) - 1, it.get(Calendar.MONTH) + 1, it.get(Calendar.YEAR),
                    it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE) / 30)
        }
    }

    private val dayLabels = Array(31) { (it + 1).toString() }
    private val hourLabels = Array(24) { String.format("%02d:00", it) }
    private val minuteLabels = arrayOf("00", "30")
    /**
     * Each ref holds a picker of the open dialog, or null when that dialog has no such picker.
     */
    private val dayRef = Ref.ObjectRef<NumberPicker?>()
    private val monthRef = Ref.ObjectRef<NumberPicker?>()
    private val yearRef = Ref.ObjectRef<NumberPicker?>()
    private val hourRef = Ref.ObjectRef<NumberPicker?>()
    private val minuteRef = Ref.ObjectRef<NumberPicker?>()
    /** The id of the menu item of the current mode. */
    private var mode = AppResources.ViewIds.nav_present
    private lateinit var tvDate: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tvDate = findViewById<TextView>(AppResources.ViewIds.tvDate)!!
        findViewById<Button>(AppResources.ViewIds.btnTime)!!.setOnClickListener { showTimeDialog() }
        showState()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        mode = item.itemId
        showState()
        return true
    }

    private fun showState() {
        tvDate.text = when (mode) {
            AppResources.ViewIds.nav_annual -> "${state.year}"
            AppResources.ViewIds.nav_monthly -> "${state.month}/${state.year}"
            // day is stored one lower than the date it shows, so index 14 prints as 15.
            AppResources.ViewIds.nav_hourly -> "${state.day + 1}/${state.month}/${state.year} ${hourLabels[state.hour]}"
            else -> "${state.day + 1}/${state.month}/${state.year} %02d:%s".format(state.hour, minuteLabels[state.minute])
        }
    }

    private fun showTimeDialog() {
        // Cleared first so that pickers left over from an earlier dialog in another mode are not
        // read. readPickers then writes only the fields this mode's dialog shows.
        for (ref in arrayOf(dayRef, monthRef, yearRef, hourRef, minuteRef)) ref.element = null
        val (layout, onDismiss) = when (mode) {
            AppResources.ViewIds.nav_annual -> Pair(YearPickerLayout(yearRef), YearDialogDismissHandler)
            AppResources.ViewIds.nav_monthly -> Pair(DatePickerLayout(monthRef, yearRef), DatePickerDismissHandler)
            AppResources.ViewIds.nav_hourly -> Pair(DateTimePickerLayout(dayRef, dayLabels, monthRef, yearRef, hourRef, hourLabels),
                    DateTimeDialogDismissHandler)
            else -> Pair(DateTimeMinutePickerLayout(dayRef, dayLabels, monthRef, yearRef, hourRef, hourLabels, minuteRef, minuteLabels),
                    DateTimeMinuteDialogDismissHandler)
        }
        val container = FrameLayout(this)
        // The layout adds its pickers to container and stores them in the refs it was given.
        layout(container)
        AlertDialog.Builder(this)
                .setView(container)
                .setPositiveButton(R.string.ok) { _, _ -> readPickers() }
                .setNegativeButton(R.string.cancel) { dialog, _ -> DialogClickIgnorer(dialog) }
                .setOnDismissListener(onDismiss)
                .show()
    }

    /** Copies the values of the open dialog's pickers into state and shows it. */
    private fun readPickers() {
        dayRef.element?.let { state.day = it.value }
        monthRef.element?.let { state.month = it.value }
        yearRef.element?.let { state.year = it.value }
        hourRef.element?.let { state.hour = it.value }
        // This stores the index 0 or 1, not a count of minutes.
        minuteRef.element?.let { state.minute = it.value }
        showState()
    }
}
