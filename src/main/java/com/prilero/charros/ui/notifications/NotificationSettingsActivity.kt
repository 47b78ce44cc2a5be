/*
 * Shows the notification settings screen by inflating its layout and putting a
 * BMBaseballNotificationSettingsFragment, built with newInstance(true), into the
 * notificationsContainer view.
 */
package com.prilero.charros.ui.notifications

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.baseball.ui.notifications.BMBaseballNotificationSettingsFragment
import com.prilero.charros.R

class NotificationSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must supply notificationsContainer before the transaction below targets it.
        setContentView(R.layout.activity_notification_settings)

        // Only a first creation puts the fragment in; on recreation the restored one stays.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().run {
                replace(R.id.notificationsContainer, BMBaseballNotificationSettingsFragment.newInstance(true))
                commit()
            }
        }
    }
}
