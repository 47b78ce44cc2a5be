/*
 * Shows the FAQ list: it inflates the layout, wires the toolbar back button and sets up the
 * RecyclerView with an FAQAdapter. It then observes the view model's faqs, passing each non-null
 * list to the adapter, and asks the view model to load them with the activity's dialog view model.
 */
package com.sollezo.core.ui.document

import android.os.Bundle
import androidx.recyclerview.widget.SimpleItemAnimator
import com.sollezo.core.databinding.ActivityFaqBinding
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.viewmodels.FAQViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FAQActivity : SollezoActivity() {

    private val viewModel: FAQViewModel by viewModel()
    private val faqAdapter by lazy { FAQAdapter() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.rvFAQ.apply {
            setHasFixedSize(true)
            adapter = faqAdapter
            // disables change animation
            itemAnimator?.apply {
                // Each tap on a header or question calls notifyItemChanged, and the question row
                // runs its own transition, so the default change crossfade is turned off.
                if (this is SimpleItemAnimator) {
                    supportsChangeAnimations = false
                }
            }
        }

        viewModel.faqs.nonNullObserve(this) {
            faqAdapter.setFaqs(it)
        }

        viewModel.getFaqs(bmDialogViewModel)
    }

    private lateinit var binding: ActivityFaqBinding

}
