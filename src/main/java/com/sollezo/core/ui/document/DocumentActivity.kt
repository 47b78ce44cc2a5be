/*
 * Hosts a full-screen document viewer. It reads the title, zoom flag and document from its
 * arguments, draws edge to edge with a status-bar spacer sized from the window insets, and places
 * a DocumentFragment in its container.
 */
package com.sollezo.core.ui.document

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.sollezo.core.databinding.ActivityDocumentBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.ui.base.SollezoActivity

class DocumentActivity : SollezoActivity() {

    companion object {
        const val ARG_TITLE = "TITLE"
        const val ARG_ZOOM = "ZOOM"
        const val ARG_DOCUMENT = "DOCUMENT"
    }

    private lateinit var binding: ActivityDocumentBinding
    private val documentTitle by argument(ARG_TITLE, "")
    private val isZoom by argument(ARG_ZOOM, false)
    private val document by argument<String>(ARG_DOCUMENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lets content draw behind the system bars, so the inset listener below must reserve the
        // status-bar area itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())

            // The overlay takes the status bar's top inset as its height, so the toolbar starts
            // below the status bar; the insets are returned unconsumed for child views.
            binding.statusBarOverlay.layoutParams = binding.statusBarOverlay.layoutParams.apply {
                height = systemBarsInsets.top
            }

            insets
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tvTitleMain.text = documentTitle

        // Only a first creation puts the fragment in; on recreation the restored one stays.
        if (savedInstanceState == null) {
            // The download button is always off from here, and a missing zoom flag falls back to
            // false.
            supportFragmentManager.beginTransaction()
                .replace(binding.documentContainer.id, DocumentFragment.newInstance(document, isZoom ?: false, false))
                .commit()
        }
    }
}
