/*
 * Sorts a user's events by date and picks the one to show at a given Unix time in seconds, reading
 * "dd-MM-yyyy HH:mm" strings as Mexico City time. selectEvent scans the list in its given order
 * and may step to the next element, so it expects the ascending order that ascDateStringEvents
 * gives.
 */
package com.sollezo.core.helpers

import com.sollezo.core.models.UserEvents
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

class EventValidationHelper {



    companion object{

        /**
         * Shared parser whose Date holds epoch milliseconds, which callers divide by 1000 to get
         * seconds.
         */
        val formatterMXDateStringToUnix = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("America/Mexico_City")
        }


        /**
         * A single event is returned as is; other lists, including empty ones, are sorted by
         * parsed date, with ties kept in input order.
         */
        fun ascDateStringEvents(events: List<UserEvents>): List<UserEvents>{
            return if(events.size == 1) {
                events
            }else {
                val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")
                events.sortedBy { LocalDateTime.parse(it.dateString, formatter) }
            }
        }


        /**
         * One event is returned whatever its date; an empty list, or one with no upcoming event,
         * gives null.
         */
        fun selectEvent(currentTimeUnix: Long, events: List<UserEvents>): UserEvents? {
            return if (events.size == 1) {

                events[0]

            } else {

                // An event stays upcoming for 86400 seconds after it starts: one at 950000 still
                // matches at 1000000, since 1036400 is later.
                val eventFirstUpcomming = events.find {
                    val eventDateUnix = formatterMXDateStringToUnix.parse(it.dateString.toString()) ?.time?.div(1000) ?: 0
                    (eventDateUnix + 86400) > currentTimeUnix
                }

                //check if event is within current day

                val eventToDisplay = eventFirstUpcomming?.let { it ->
                    val startAndEndOfDayUnix = getStartAndEndOfDayUnix(currentTimeUnix)


                    val todayAtBeginning = startAndEndOfDayUnix.first
                    val todayAtMidnight = startAndEndOfDayUnix.second

                    ("todayAtBeginning=" + todayAtBeginning + "\n\n" +
                            "  todayAtMidnight=" + todayAtMidnight + "\n\n").also { print(it) }


                    val eventDate = formatterMXDateStringToUnix.parse(it.dateString.toString()) ?.time?.div(1000) ?: 0

                    // An upcoming event inside today's window wins even if it has already started.
                    if (eventDate in todayAtBeginning..todayAtMidnight) {

                        it


                    } else {

                        // Otherwise the element right after it is shown when it starts less than a
                        // day from now: at 1000000, one at 1050000 differs by 50000 and wins, or
                        // else the first one stays.
                        val nextEventIndex = events.indexOf(eventFirstUpcomming) + 1

                        if (nextEventIndex != events.lastIndex + 1) {
                            val nextEvent = events[nextEventIndex]


                            val nextEventDateUnix = formatterMXDateStringToUnix.parse(nextEvent.dateString.toString()) ?.time?.div(1000) ?: 0


                            val timeDifference = nextEventDateUnix - currentTimeUnix

                            if (timeDifference < 86400) {

                                nextEvent
                            } else {

                                it
                            }
                        } else {

                            it
                        }
                    }
                }

                eventToDisplay

            }
        }

        /**
         * Today's window runs from 00:01 to 23:59 Mexico City time, so an event at exactly 00:00
         * falls outside it.
         */
        private fun getStartAndEndOfDayUnix(timestamp: Long): Pair<Long, Long> {
            val zoneId = ZoneId.of("America/Mexico_City")

            val date = Instant.ofEpochSecond(timestamp).atZone(zoneId).toLocalDate()

            val startOfDay = date.atTime(LocalTime.of(0, 1)).atZone(zoneId).toEpochSecond()

            val endOfDay = date.atTime(LocalTime.of(23, 59)).atZone(zoneId).toEpochSecond()

            return Pair(startOfDay, endOfDay)
        }

    }



}
