package com.sollezo.tickets.ui.utils

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The content of [BBVAModalFragment]: the row of the "Ir al video" button, and a button that closes the dialog. */
@Composable
fun BBVADirectPaymentDialog(onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(content = ComposableSingletonsDialogBBVAKt.lambda1)
        TextButton(onClick = onDismiss) {
            Text("Cerrar")
        }
    }
}
