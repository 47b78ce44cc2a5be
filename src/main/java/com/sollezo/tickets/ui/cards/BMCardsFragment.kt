/*
 * Shows the user's saved cards from the shared account view model in a list and passes the chosen
 * card to the shared purchase view model. Each card-list update from userViewModel.cards either
 * fills the adapter or, if the list is empty, moves the purchase straight to card entry. Tapping a
 * row calls setSelected, which enables the purchase button, redraws the old and new rows and
 * stores the card. The purchase button goes to confirmation for one payment provider and opens a
 * security-code dialog otherwise. Deleting asks for confirmation and shows a loading screen until
 * the account view model's callback runs.
 */
package com.sollezo.tickets.ui.cards

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.extensions.dp_i
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.models.BMCard
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.databinding.FragmentBmCardsBinding
import com.sollezo.tickets.databinding.ItemBmUserCardBinding
import com.sollezo.tickets.helpers.PaymentProcessors
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.sollezo.tickets.R as TicketsR

/**
 * Lists the user's saved cards and lets one be selected for the purchase.
 */
class BMCardsFragment : Fragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: FragmentBmCardsBinding? = null
    private val binding get() = _binding!!
    private val userViewModel: AccountViewModel by sharedViewModel()
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private val dialogViewModel: SollezoDialogViewModel by sharedViewModel()
    private val cardAdapter: CardAdapter = CardAdapter()
    /**
     * Adapter position of the chosen card, or null while none is chosen; setSelected writes it and
     * CardHolder.bind reads it to style rows.
     */
    private var selectedIndex: Int? = null

    /**
     * Initializes the UI
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBmCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Finishing the UI initialization
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCards.adapter = cardAdapter
        // Adding a new card drops any saved-card choice first, then moves to the card info step
        // with its flag set to true.
        binding.btnAddCard.setOnClickListener {
            purchaseViewModel.clearSelectedCardTokenID()
            purchaseViewModel.setUsingSavedCard(false)
            purchaseViewModel.purchaseStep.value = PurchaseStep.CardInfo(true)
        }
        // Observes with the view's lifecycle, so updates stop once the view is destroyed; an empty
        // list leaves this screen for plain card entry.
        userViewModel.cards.nonNullObserve(viewLifecycleOwner) {
            if (it.isEmpty()) {
                purchaseViewModel.purchaseStep.value = PurchaseStep.CardInfo()
            } else {
                cardAdapter.setCards(it)
            }
        }
        // The purchase button starts disabled and is enabled by the first call to setSelected.
        purchaseViewModel.uiController.value = PurchaseUIController(buttonEnabled = false, buttonAction = {
            val provider = purchaseViewModel.selectedProvider.value?.identifier
            if (provider == PaymentProcessors.CONEKTA.identifier) {
                purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation
            } else {
                BMCardSecurityCodeFragment.newInstance().show(
                    childFragmentManager, "BMCardSecurityCodeFragment"
                )
            }
        })
    }

    /**
     * Removes binding from the UI
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Example: first tap on row 2 finds null, enables the button, marks 2, redraws row 2 and
     * stores items[2]; a later tap on row 0 redraws rows 2 and 0; tapping the already chosen row
     * does nothing.
     */
    fun setSelected(position: Int) = selectedIndex.let {
        if (it == null) {
            purchaseViewModel.uiController.value = PurchaseUIController(buttonEnabled = true)
        }
        if (it != position) {
            // Set before the notify calls so the rebinds see the new selection.
            selectedIndex = position
            if (it != null) {
                cardAdapter.notifyItemChanged(it)
            }
            cardAdapter.notifyItemChanged(position)
            purchaseViewModel.setSavedCard(cardAdapter.items[position])
        }
    }

    /**
     * Asks for confirmation with the card number in the message; only the positive button deletes.
     */
    private fun deleteCard(card: BMCard) {
        val activity = requireActivity()
        dialogViewModel.showAlert(
            activity, DialogSettings(
                DialogType.ALERT,
                getString(R.string.confirm_card_delete).format(card.cardNumber),
                positiveButton = DialogButton(
                    getString(TicketsR.string.accept)
                ) {
                    val loadingScreen = LoadingScreen.getInstance(
                        getString(TicketsR.string.deleting_card)
                    )
                    loadingScreen.show(parentFragmentManager, "")
                    // The callback hides the loading screen and reports success to the dialog view
                    // model.
                    userViewModel.deleteCard(card) {
                        loadingScreen.dismiss()
                        dialogViewModel.onSuccess()
                    }
                },
                negativeButton = DialogButton(getString(TicketsR.string.cancel))
            )
        )
    }

    /**
     * Inner so its holders can reach selectedIndex, setSelected and deleteCard on the fragment.
     */
    private inner class CardAdapter : RecyclerView.Adapter<CardHolder>() {
        val items: MutableList<BMCard> = mutableListOf()

        /**
         * Replaces the whole list; selectedIndex is left as is, so the highlight stays on the same
         * position.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setCards(cards: List<BMCard>) {
            items.clear()
            items.addAll(cards)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size
        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardHolder(
            ItemBmUserCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class CardHolder(private val binding: ItemBmUserCardBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Reads the accent colour from the theme attributes, falling back to the colour resource,
         * and recycles the attributes after reading.
         */
        private val strokeSelectedColor = itemView.context.obtainStyledAttributes(TicketsR.styleable.SollezoCoreStyleAttributes).let { attr ->
            attr.getColor(TicketsR.styleable.SollezoCoreStyleAttributes_bm_accent_color, ContextCompat.getColor(itemView.context, TicketsR.color.bm_colorAccent)).also { attr.recycle() }
        }
        /**
         * Blends 80% toward white, so the background is a pale tint made of 20% accent and 80%
         * white.
         */
        private val cardSelectedColor = itemView.context.obtainStyledAttributes(TicketsR.styleable.SollezoCoreStyleAttributes).let { attr ->
            ColorUtils.blendARGB(
                attr.getColor(TicketsR.styleable.SollezoCoreStyleAttributes_bm_accent_color, ContextCompat.getColor(itemView.context, TicketsR.color.bm_colorAccent)),
                ContextCompat.getColor(itemView.context, android.R.color.white),
                0.8f
            ).also { attr.recycle() }
        }

        init {
            binding.root.setOnClickListener {
                // Clicks that arrive while the row has no adapter position, such as during
                // removal, are ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                setSelected(adapterPosition)
            }
        }

        fun bind(card: BMCard) {
            binding.also {
                // Uses the holder's current adapter position rather than the position passed to
                // onBindViewHolder.
                val position = adapterPosition
                val isSelected = selectedIndex != null && position == selectedIndex
                binding.cardContainer.setStrokeColor(
                    if (position == selectedIndex) strokeSelectedColor
                    else ContextCompat.getColor(binding.root.context, android.R.color.transparent)
                )
                binding.cardContainer.setCardBackgroundColor(
                    if (position == selectedIndex) cardSelectedColor
                    else ContextCompat.getColor(binding.root.context, android.R.color.white)
                )
                // Selected rows get a 1dp border; the others get none.
                binding.cardContainer.setStrokeWidth(itemView.dp_i(if (isSelected) 1F else 0F))
                // Masks the middle of the number: "1234567890123456" shows as "123456XXXXXX3456";
                // take and takeLast don't throw on short numbers.
                binding.tvCardNumber.text = "${card.cardNumber.take(6)}XXXXXX${card.cardNumber.takeLast(4)}"
                binding.tvCardExpiry.text = "${card.month}/${card.year}"
                // Brand matching ignores case; unknown brands give null, which clears any logo
                // left by a recycled row.
                val drawable = when (card.cardBrand.lowercase()) {
                    "visa" -> ContextCompat.getDrawable(binding.root.context, TicketsR.drawable.ic_card_visa)
                    "mastercard" -> ContextCompat.getDrawable(binding.root.context, TicketsR.drawable.ic_card_mastercard)
                    "american express" -> ContextCompat.getDrawable(binding.root.context, TicketsR.drawable.ic_card_amex)
                    else -> null
                }
                binding.ivCardBrand.setImageDrawable(drawable)
                // Set again on each bind so the listener captures the card now shown in this row.
                binding.btnDeleteCard.setOnClickListener {
                    deleteCard(card)
                }
            }
        }
    }
}
