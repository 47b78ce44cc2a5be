/*
 * Hosts an achievements screen for one order seat. A companion launcher packs the achievement
 * type, event list, order and seat IDs and a season-pass object into an Intent and starts the
 * activity, and the property delegates look those values up under the same keys. onCreate draws
 * edge to edge and sizes its views from window insets. On first creation only, it places an
 * AchievementsFragment built from those values, taking just the pass name and holder name from the
 * season-pass object.
 */
package com.sollezo.core.ui.orders.abono

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.sollezo.core.R
import com.sollezo.core.extensions.argument
import com.sollezo.core.models.UserEvents
import java.io.Serializable

class AchievementsActivity : AppCompatActivity() {
    /**
     * Each delegate uses the same key constant that newInstance writes into the launching Intent,
     * so the keys on both sides must stay in sync.
     */
    private val achievementType by argument<String>(ARG_SEASSON_ACHIEVEMENT_TYPE)
    private val orderID by argument<Int>(ARG_ORDER_ID)
    private val seatID by argument<Int>(ARG_SEAT_ID)
    private val seassonPassInfo by argument<AchievementsSeassonPass>(ARG_SEASSON_PASS_ACHIEVEMENTS)
    private val events by argument<List<UserEvents>>(ARG_ORDER_EVENTS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_achievements)

        // With decor fitting off, content draws under the system bars, so the insets listener
        // below must supply the spacing.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val rootView = findViewById<View>(R.id.main) ?: findViewById(android.R.id.content)
        val statusBarOverlay = findViewById<View>(R.id.statusBarOverlay)

        // Each inset pass sets the overlay height to the status bar's top inset and pads the
        // root's bottom by the navigation bar's inset; for example, a 24 px status bar gives a 24
        // px overlay.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val statusBarHeight = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars()).top
            val navigationBarHeight = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars()).bottom
            
            // Apply height to the overlay
            statusBarOverlay?.let {
                val params = it.layoutParams
                params.height = statusBarHeight
                it.layoutParams = params
            }
            
            // Apply bottom padding to the main view
            view.setPadding(0, 0, 0, navigationBarHeight)
            
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        // Set status bar color
        window.statusBarColor = androidx.core.content.ContextCompat.getColor(this, R.color.background_new_style)

        // After a recreation the fragment manager restores the existing fragment, so replacing it
        // again would reset its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.achievementsContainer,
                    AchievementsFragment.newInstance(
                        achievementType,
                        events,
                        orderID,
                        seatID,
                        seassonPassInfo.seassonPassName,
                        seassonPassInfo.holderName
                    )

                )
                .commit()

        }
    }

    companion object {
        const val ARG_SEASSON_ACHIEVEMENT_TYPE = "ARG_SEASSON_ACHIEVEMENT_TYPE"
        const val ARG_ORDER_ID = "ARG_ORDER_ID"
        const val ARG_SEAT_ID = "ARG_SEAT_ID"
        const val ARG_SEASSON_PASS_ACHIEVEMENTS = "ARG_SEASSON_PASS_ACHIEVEMENTS"
        const val ARG_ORDER_EVENTS = "ARG_ORDER_EVENTS"

        fun newInstance(
            context: Context,
            events: List<UserEvents>,
            achievementType: String,
            orderID: Int,
            seatID: Int,
            achievementsSeassonPass: AchievementsSeassonPass
        ) {
            val intent = Intent(context, AchievementsActivity::class.java)
            intent.putExtra(ARG_SEASSON_ACHIEVEMENT_TYPE, achievementType)
            // The cast selects the Serializable overload of putExtra, and it throws at runtime if
            // the list's implementation is not Serializable.
            intent.putExtra(ARG_ORDER_EVENTS, events as Serializable)
            intent.putExtra(ARG_ORDER_ID, orderID)
            intent.putExtra(ARG_SEAT_ID, seatID)
            intent.putExtra(ARG_SEASSON_PASS_ACHIEVEMENTS, achievementsSeassonPass as Serializable)
            context.startActivity(intent)
        }
    }
}
