package com.prilero.charros.ui.results

import com.sollezo.baseball.ui.results.BMBaseballDayGamesFragment
import com.sollezo.baseball.ui.results.PagePosition
import com.sollezo.core.extensions.withArguments

class DayGamesFragment : BMBaseballDayGamesFragment() {

    override val showPlayEvents: Boolean = true
    override val opensGameDay: Boolean = true

    companion object {
        /**
         * Returns a new instance of [DayGamesFragment].
         * @param pagePosition position of the page, passed as the "PAGE_POSITION" argument
         */
        @JvmStatic
        fun newInstance(pagePosition: PagePosition): DayGamesFragment {
            // The page position travels as the "PAGE_POSITION" argument, so the fragment keeps the
            // no-argument constructor Android needs when it recreates fragments.
            val fragment: DayGamesFragment = DayGamesFragment().withArguments(
                    "PAGE_POSITION" to pagePosition)
            return fragment
        }
    }

}
