/*
 * Shows the account's saved cards in a list, lets the user pick one by tapping it, and deletes the
 * picked card after a confirmation dialog. Card lists from AccountViewModel's cards LiveData are
 * copied into the adapter's items, and the chosen row is kept as an index in selectedIndex, which
 * both the erase click and bind read. A tap calls isCardSelected(true) on the view model, and the
 * cardSelected observer then enables and recolors the erase button. A confirmed delete shows a
 * loading screen, calls deleteCard, then clears the selection and requests the cards again.
 */
package com.sollezo.core.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityUserCardsBinding
import com.sollezo.core.extensions.dp_i
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.models.BMCard
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.google.android.material.card.MaterialCardView
import org.koin.androidx.viewmodel.ext.android.viewModel

class BMUserCardsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUserCardsBinding
    private lateinit var btnEraseCard: Button
    /**
     * Adapter position of the chosen card, or null when none is chosen; bind compares each row's
     * position with it to draw the highlight, and the erase click uses it to index the adapter's
     * items.
     */
    private var selectedIndex: Int? = null
    private val dialogViewModel by viewModel<SollezoDialogViewModel>()
    private val accountViewModel by viewModel<AccountViewModel>()


    /**
     * Keeps its own copy of the cards; setCards replaces the whole list and redraws every row, so
     * an earlier selectedIndex still refers to the same position in the new list.
     */
    private val cardAdapter = object : RecyclerView.Adapter<CardHolder>() {
        val items = mutableListOf<BMCard>()

        fun setCards(cards: List<BMCard>) {
            items.clear()
            items.addAll(cards)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
            val holderView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_user_card, parent, false)
            return CardHolder(holderView)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_cards)

        binding = ActivityUserCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.backArrow)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
        binding.backArrow.setNavigationOnClickListener { finish() }

        binding.rvCards.adapter = cardAdapter

        // Each time the user LiveData delivers a value, the card list is requested again; the
        // empty lambda ignores the completion callback.
        accountViewModel.user.nonNullObserve(this) {
            accountViewModel.getUserCards {}
        }

        accountViewModel.cards.nonNullObserve(this) { cards ->
            cardAdapter.setCards(cards)
            // An empty list leaves nothing to erase, so the selection is dropped and the button is
            // disabled and grayed.
            if (cards.isEmpty()) {
                selectedIndex = null
                btnEraseCard.isEnabled = false
                updateButtonState(false)
            }
        }

        // The button starts enabled but drawn gray; the cardSelected observer later sets both its
        // state and its color.
        btnEraseCard = findViewById(R.id.btnEraseCard)
        btnEraseCard.isEnabled = true
        updateButtonState(false)

        // Once a card is tapped, the view model's flag drives the button; setSelected only ever
        // sends true.
        accountViewModel.cardSelected.observe(this) { isSelected ->
            btnEraseCard.isEnabled = isSelected
            updateButtonState(isSelected)
        }

        btnEraseCard.setOnClickListener {
            // A tap with no card chosen does nothing.
            val idx = selectedIndex ?: return@setOnClickListener
            val selectedCard = cardAdapter.items[idx]
            deleteCard(selectedCard)
        }
    }

    private fun updateButtonState(isEnabled: Boolean) {
        // True gives the platform light red, false the app's gray.
        val colorRes = if (isEnabled) android.R.color.holo_red_light else R.color.gray_buttons
        btnEraseCard.setBackgroundColor(ContextCompat.getColor(this, colorRes))
    }

    private fun deleteCardPositive(bmCard: BMCard) {
        val loadingFragment = LoadingScreen.getInstance(
            getString(R.string.deleting_card)
        ).also {
            it.show(supportFragmentManager, "")
        }
        // On completion the loader closes, the success action runs, the selection resets so the
        // button turns gray, and the list is fetched again.
        accountViewModel.deleteCard(bmCard) {
            loadingFragment.dismiss()
            dialogViewModel.onSuccess()
            selectedIndex = null
            btnEraseCard.isEnabled = false
            updateButtonState(false)
            accountViewModel.getUserCards {}
        }
    }

    private fun deleteCard(bmCard: BMCard) {
        // The message inserts the last four characters of the card number, so "4111111111111111"
        // gives "1111"; accepting runs deleteCardPositive and cancelling runs the empty handler.
        dialogViewModel.showAlert(
            activity = this,
            dialogSettings = DialogSettings(
                type = DialogType.ALERT,
                message = String.format(
                    getString(R.string.confirm_card_delete),
                    bmCard.cardNumber.takeLast(4)
                ),
                positiveButton = DialogButton(
                    getString(R.string.accept),
                    { deleteCardPositive(bmCard) }
                ),
                negativeButton = DialogButton(
                    getString(R.string.cancel),
                    { deleteCardNegative() }
                )
            )
        )
    }

    private fun setSelected(position: Int) {
        if (cardAdapter.items.isEmpty()) return
        // Tapping the row that is already selected returns early, so a tap can move the selection
        // but never clear it.
        if (selectedIndex != null && position == selectedIndex) return

        val previous = selectedIndex
        selectedIndex = position

        // Only the old and new rows are rebound, so moving from 0 to 2 redraws rows 0 and 2.
        previous?.let { cardAdapter.notifyItemChanged(it) }
        cardAdapter.notifyItemChanged(position)
        accountViewModel.isCardSelected(true)
    }

    // Nothing to do when the deletion is cancelled
    private fun deleteCardNegative() {}

    inner class CardHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val strokeSelectedColor: Int
        private val cardSelectedColor: Int

        init {
            // Both colors come from the theme's accent attribute, falling back to bm_colorAccent;
            // the background is that accent blended 80% toward white, a pale tint of the stroke
            // color.
            val ta = itemView.context.obtainStyledAttributes(R.styleable.SollezoCoreStyleAttributes)
            strokeSelectedColor = ta.getColor(
                R.styleable.SollezoCoreStyleAttributes_bm_accent_color,
                ContextCompat.getColor(v.context, R.color.bm_colorAccent)
            )

            cardSelectedColor = ColorUtils.blendARGB(
                ta.getColor(
                    R.styleable.SollezoCoreStyleAttributes_bm_accent_color,
                    ContextCompat.getColor(v.context, R.color.bm_colorAccent)
                ),
                ContextCompat.getColor(this@BMUserCardsActivity, android.R.color.white),
                0.8f
            )
            // Recycled only after both reads from the typed array.
            ta.recycle()

            // The NO_POSITION check ignores taps on rows that are being removed or are not yet
            // laid out.
            itemView.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) setSelected(adapterPosition) }
        }

        fun bind(bmCard: BMCard) {
            val activity = this@BMUserCardsActivity
            val container = itemView.findViewById<MaterialCardView>(R.id.cardContainer)
            val position = adapterPosition
            // A row is highlighted only when its position equals selectedIndex; a null selection
            // highlights no row.
            val isSelected = selectedIndex?.let { it == position } ?: false

            container.strokeColor =
                if (isSelected) strokeSelectedColor
                else ContextCompat.getColor(itemView.context, android.R.color.transparent)
            container.setCardBackgroundColor(
                if (isSelected) cardSelectedColor
                else ContextCompat.getColor(activity, android.R.color.white)
            )
            // Selected rows get a 1dp stroke passed through dp_i, all others zero width.
            container.strokeWidth = itemView.dp_i(if (isSelected) 1f else 0f)

            val txtNumber = itemView.findViewById<TextView>(R.id.tvCardNumber)
            val txtDate = itemView.findViewById<TextView>(R.id.tvCardExpiry)
            val imgBrand = itemView.findViewById<ImageView>(R.id.ivCardBrand)

            // Only the first six and last four digits are shown
            val maskedCardNumber = bmCard.cardNumber.take(6) + "XXXXXX" + bmCard.cardNumber.takeLast(4)
            // For "4111111111111111" the text is "411111XXXXXX1111".
            txtNumber.text = String.format("%s", maskedCardNumber)
            // Month and year are shown as stored, without padding, so 3 and 27 give "3/27".
            txtDate.text = "${bmCard.month}/${bmCard.year}"

            // Brand strings must match exactly in lowercase; any other value sets a null image, so
            // a recycled row does not keep a previous logo.
            val brandDrawable = when (bmCard.cardBrand) {
                "visa" -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_card_visa)
                "mastercard" -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_card_mastercard)
                "american express" -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_card_amex)
                else -> null
            }
            imgBrand.setImageDrawable(brandDrawable)
        }
    }
}
