/*
 * Hosts a Compose dialog inside a DialogFragment. onCreateView returns a ComposeView whose content
 * is a full-width, rounded Surface wrapping the payment dialog composable, and onStart clears the
 * window background so that only the Surface's rounded shape is visible.
 */
package com.sollezo.tickets.ui.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment

class BBVAModalFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, which for
        // a fragment is its view lifecycle, rather than when the view detaches from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(16.dp)
            ) {
                // The callback routes dismissal back to this fragment, so the composable closes
                // the dialog without holding a fragment reference.
                BBVADirectPaymentDialog(
                    onDismiss = { dismiss() }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then. The transparent
        // background lets the 16dp Surface corners show instead of the default window frame.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
