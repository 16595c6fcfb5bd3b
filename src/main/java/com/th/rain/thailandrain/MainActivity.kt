package com.th.rain.thailandrain

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import java.util.Calendar

/**
 * The main screen. state holds the chosen time that the date and time dialogs read and write.
 */
class MainActivity : AppCompatActivity() {
    /**
     * day is an index 0..30 into the day labels (day of month minus one), month runs 1..12, hour
     * 0..23 and minute is an index 0..1 into the labels "00" and "30".
     */
    class State(var day: Int, var month: Int, var year: Int, var hour: Int, var minute: Int)

    companion object {
        val state: State = Calendar.getInstance().let {
            State(it.get(Calendar.DAY_OF_MONTH) - 1, it.get(Calendar.MONTH) + 1, it.get(Calendar.YEAR),
                    it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE) / 30)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
