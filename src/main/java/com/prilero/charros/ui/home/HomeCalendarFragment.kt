package com.prilero.charros.ui.home

/** The home page's calendar slot: the strip of nearby matches with their previews. */
typealias HomeCalendarFragment = BMBaseballCalendarMatchesPreviewHome
