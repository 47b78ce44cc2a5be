/*
 * Shows a notification's title and body as a dimmed, translucent dialog screen, reading both from
 * the extras that the messaging service puts on its intent, and closes itself when the accept
 * button is pressed or when it loses the foreground.
 */
package com.sollezo.core.services

import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.core.R

/**
 * Activity tipo diálogo que muestra el título y el cuerpo de una notificación.
 */
class NotificationDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.apply {
            // Dibujar sin límites de ventana
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )

            // Barras de sistema translúcidas y fondo atenuado
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            // With FLAG_DIM_BEHIND set, 0.5 darkens what lies behind the window by half; 0 would
            // leave it undimmed and 1 fully dark.
            attributes?.dimAmount = 0.5f
            setBackgroundDrawable(null)
        }

        setContentView(R.layout.notification_dialog_activity)

        // The keys must match the ones the messaging service writes; a missing extra or intent
        // gives empty text instead of null.
        val title = intent?.getStringExtra("notification_title").orEmpty()
        val body = intent?.getStringExtra("notification_body").orEmpty()

        findViewById<TextView>(R.id.dialogTitle).text = title
        findViewById<TextView>(R.id.dialogMessage).text = body

        findViewById<Button>(R.id.btnAccept).setOnClickListener {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Finishing here means the dialog never stays in the back stack once the user leaves it.
        finish()
    }

}
