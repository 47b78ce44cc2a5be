package com.sollezo.baseball.ui.dialogs

import java.io.Serializable
import java.util.Calendar

/** The day a calendar dialog opens on, and what to do with the day picked. */
class CalendarHandler(val calendar: Calendar, val onSelected: (Calendar) -> Unit) : Serializable
