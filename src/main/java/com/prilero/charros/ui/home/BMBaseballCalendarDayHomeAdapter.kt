package com.prilero.charros.ui.home

import com.sollezo.baseball.ui.calendar.BMBaseballCalendarDayAdapter

/** The days strip of the home page's match preview: the kit's day cells; a tap on a day pages to its match. */
class BMBaseballCalendarDayHomeAdapter(onDaySelected: (Int) -> Unit) : BMBaseballCalendarDayAdapter(onDaySelected)
