package com.prilero.charros.ui.notifications

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.baseball.ui.notifications.BMBaseballNotificationSettingsFragment
import com.prilero.charros.R

class NotificationSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_settings)

        // Runs on every creation, including recreation, so a restored fragment in the container is
        // swapped for a fresh instance.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.notificationsContainer, BMBaseballNotificationSettingsFragment.newInstance(true))
            commit()
        }
    }
}
