package com.sollezo.baseball.ui.dialogs

import java.io.Serializable
import java.util.Calendar

/**
 * The day a calendar dialog opens on, and what to do with the day picked. The callback holds the
 * calling screen, so it is not saved with the dialog's state; a dialog restored without it closes.
 */
class CalendarHandler(val calendar: Calendar, @Transient val onSelected: ((Calendar) -> Unit)?) : Serializable
