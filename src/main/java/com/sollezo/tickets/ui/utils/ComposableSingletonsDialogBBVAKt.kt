/*
 * Holds one composable lambda that draws a padded button with a solid fill, no elevation, a 1dp
 * black border and a single text label. Clicking it writes a debug log entry.
 */
package com.sollezo.tickets.ui.utils

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsDialogBBVAKt {
  /**
   * This is a RowScope extension, so it can only be invoked inside a row-like slot. Because it is
   * an internal var, other code in the module can reassign it. The corner radius is 60 pixels
   * rather than dp, so the rounding varies with screen density.
   */
  internal var lambda1: @Composable RowScope.() -> Unit = {
    Button(
      onClick = {
        Log.d("Snackbar", "Snackbar Clicked!!!")
      },
      modifier = Modifier.padding(horizontal = 8.dp),
      colors =
        ButtonDefaults.textButtonColors(
          containerColor = Color(0xFFFF5600)
        ),
      elevation = null,
      shape = RoundedCornerShape(60.0f),
      border = BorderStroke(1.0.dp, Color.Black),
      contentPadding = ButtonDefaults.ButtonWithIconContentPadding,
    ) {
      Text("Ir al video → ")
    }
  }
}
