/*
 * Shows the full breakdown of one stat category. start() packs the chosen StatItem into the
 * Intent, and the activity reads it back under the same key to fill the heading and a list of all
 * its entries. The statItem value and the adapter are both resolved lazily, first used inside
 * onCreate.
 */
package com.sollezo.baseball.ui.stats

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.sollezo.baseball.databinding.ActivityBmBaseballStatsDetailedBinding
import com.sollezo.core.extensions.argument

class BMBaseballStatDetailedActivity : AppCompatActivity() {

    companion object {
        /**
         * Shared by start() and the argument delegate, so both sides must use this same key.
         */
        private const val EXTRA_STAT = "STAT"

        @JvmStatic
        fun start(
            callingActivity: FragmentActivity,
            stat: StatItem
        ) {
            callingActivity.startActivity(
                Intent(
                    callingActivity,
                    BMBaseballStatDetailedActivity::class.java
                ).putExtra(EXTRA_STAT, stat)
            )
        }
    }

    private lateinit var binding: ActivityBmBaseballStatsDetailedBinding

    private val statItem by argument<StatItem>(EXTRA_STAT)

    /**
     * Explicit casts are needed because a delegated property cannot be smart-cast. The when passes
     * the complete player or team list, not just the first entry the summary row shows.
     */
    private val statDetailsAdapter by lazy {
        BMBaseballStatDetailAdapter(
            when (statItem) {
                is StatItem.Player -> (statItem as StatItem.Player).playerStats
                is StatItem.Team -> (statItem as StatItem.Team).teamStats
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBmBaseballStatsDetailedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar's navigation icon behaves like the system back action.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.tvStat.text = when (statItem) {
            is StatItem.Player -> (statItem as StatItem.Player).stat
            is StatItem.Team -> (statItem as StatItem.Team).stat
        }
        binding.rvPlayerStats.adapter = statDetailsAdapter
    }
}
