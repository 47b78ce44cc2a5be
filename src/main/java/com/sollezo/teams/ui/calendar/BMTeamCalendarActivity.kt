package com.sollezo.teams.ui.calendar

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sollezo.teams.R
import com.sollezo.teams.di.SollezoTeamType

open class BMTeamCalendarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bm_team_calendar)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.calendarContainer,
                    calendarFragment
                )
                .commit()
        }
    }

    /**
     * Subclasses override this to show another fragment. Each read builds a new instance, and
     * onCreate puts it in the container when there is no saved state.
     */
    protected open val calendarFragment: BMTeamCalendarFragment
        get() = BMTeamCalendarFragment.newInstance(
            true,
            SollezoTeamType.BASEBALL.toString()
        )
}
