/*
 * Binds one row of the purchase extras form in one of four layouts and writes what the user enters
 * into purchaseViewModel.purchaseExtras under the item's key. Text and drop-down rows share a
 * single textWatcher field. Each bind first removes the previous watcher and clears the field,
 * then attaches a new watcher for the new key, so a recycled row never writes into an earlier
 * item's entry. Once the listener is in place, a value already in the map for the key is put back
 * into the widget, which makes the listener store it again. Checkboxes store "Si" or "No", and
 * alert rows store "Si" as soon as they are bound.
 */
package com.sollezo.tickets.ui.extras.adapter

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ItemPurchaseExtrasAlertViewBinding
import com.sollezo.tickets.databinding.ItemPurchaseExtrasCheckerBinding
import com.sollezo.tickets.databinding.ItemPurchaseExtrasInputTextBinding
import com.sollezo.tickets.databinding.ItemPurchaseExtrasMultioptionsBinding
import com.sollezo.tickets.ui.extras.PurchaseExtrasInputs
import com.sollezo.tickets.ui.utils.TextFilters
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import java.util.Locale

class PurchaseExtrasViewHolder(
    private val view: View,
    private val purchaseViewModel: PurchaseViewModel
) : RecyclerView.ViewHolder(view) {

    private var textWatcher: TextWatcher? = null

    private fun getTextListener(key: String): TextWatcher {

        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            /**
             * Every keystroke overwrites the map entry for key with the text stripped of line
             * breaks and outer spaces; for example, "  Ana\n" is stored as "Ana".
             */
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                charSequence?.let { s->
                    val textFormatted = s.toString().replace("\n", "").trim()
                    purchaseViewModel.purchaseExtras[key] = textFormatted
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
    }

    fun bindInputText(inputText: PurchaseExtrasInputs.InputText) {
        val binding = ItemPurchaseExtrasInputTextBinding.bind(view)
        binding.apply {
            binding.tiExtra.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

            // Any key containing "email" in any case, such as "contactEmail", gets the email
            // filter; every other key gets the general text filter.
            val filter = if (inputText.item.key.lowercase(Locale.ROOT).contains("email")) TextFilters.emailTextFilter
            else TextFilters.inputTextFilter

            binding.tiExtra.filters = arrayOf(filter)

            binding.tiExtra.removeTextChangedListener(textWatcher)
            binding.tiExtra.setText("")
            textWatcher = getTextListener(inputText.item.key).also { binding.tiExtra.addTextChangedListener(it) }

            val label = inputText.item.title

            // A required value of 1 adds a trailing asterisk; any other value shows the bare
            // title.
            tvLabel.text = if (inputText.item.required == 1) "$label *" else label

            // Scans the map for this item's key. An empty stored value leaves the field blank;
            // otherwise setText fires the new watcher, which writes the trimmed text back under
            // the same key.
            if (purchaseViewModel.purchaseExtras.isNotEmpty()) {
                for (key in purchaseViewModel.purchaseExtras.keys) {
                    if (inputText.item.key == key) {
                        val value = purchaseViewModel.purchaseExtras[key]
                        if (value!!.isNotEmpty()) {
                            binding.tiExtra.setText(value.toString())
                        }
                    }
                }
            }
        }
    }

    fun bindChecker(checker: PurchaseExtrasInputs.Checker) {
        val binding = ItemPurchaseExtrasCheckerBinding.bind(view)
        binding.apply {
            // Without a movement method, the clickable spans in the label would not receive taps.
            cbOption.movementMethod = LinkMovementMethod.getInstance()

            // The listener is attached before isChecked is assigned below, so each of those
            // assignments that flips the box also writes "Si" or "No" to the map.
            cbOption.setOnCheckedChangeListener { _, isChecked ->
                purchaseViewModel.purchaseExtras[checker.item.key] = if (isChecked) "Si" else "No"
            }

            cbOption.text = setSpannableString(
                context = cbOption.context,
                text = checker.item.text,
                isRequired = checker.item.required == 1,
                gin = checker.isChivas == true,
                cervantino = checker.isCervantino == true,
                puebla = checker.isPuebla == true,
                mlb = checker.isMLB == true,
                slp = checker.isSanLuis == true,
                checkBox = binding.cbOption,
                status = checker.item.key
            )



            // The default is applied first, and any stored value then wins: with defaultValue true
            // and "No" stored, the box ends up unchecked and the map keeps "No".
            cbOption.isChecked = checker.item.defaultValue

            if (purchaseViewModel.purchaseExtras.isNotEmpty()) {
                for (key in purchaseViewModel.purchaseExtras.keys) {
                    if (checker.item.key == key) {
                        val value = purchaseViewModel.purchaseExtras[key]

                        if (value!!.isNotEmpty()) {
                            // The comparison is made in lower case, so both "Si" and "si" count as
                            // checked and any other non-empty value as unchecked.
                            cbOption.isChecked = value.toString().lowercase(Locale.ROOT) == "si"
                        }
                    }
                }
            }
        }
    }

    private fun setSpannableString(
        context: Context,
        text: String,
        isRequired: Boolean,
        gin: Boolean,
        cervantino: Boolean,
        puebla: Boolean,
        mlb: Boolean,
        slp:Boolean,
        checkBox: CheckBox,
        status: String
    ): SpannableString {
        // The asterisk is added before searching, so the phrase positions below refer to the text
        // that is finally shown.
        val label = if (isRequired) "$text *" else text

        val spannable = SpannableString(label)
        val color = ContextCompat.getColor(context, R.color.green_new_style)

        val termsPhrase = "términos y condiciones"
        // Only the first occurrence is styled, matched regardless of case; for "Acepto términos y
        // condiciones *" the spans cover indices 7 to 29.
        val indexTerms = label.indexOf(termsPhrase, ignoreCase = true)

        if (indexTerms >= 0) {
            val end = indexTerms + termsPhrase.length
            spannable.setSpan(
                ForegroundColorSpan(color),
                indexTerms,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The colour span only tints the phrase; this second span over the same range makes it
            // tappable, and the event flags are passed along to it unchanged.
            val clickableTerms = TermsClickableSpan(cervantino, gin, puebla, mlb, slp, context)

            spannable.setSpan(
                clickableTerms,
                indexTerms,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val privacyPhrase = "política de privacidad"
        val indexPrivacy = label.indexOf(privacyPhrase, ignoreCase = true)

        if (indexPrivacy >= 0) {
            val end = indexPrivacy + privacyPhrase.length
            spannable.setSpan(
                ForegroundColorSpan(color),
                indexPrivacy,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val clickablePrivacy: ClickableSpan = PrivacyClickableSpan(gin,context)

            spannable.setSpan(
                clickablePrivacy,
                indexPrivacy,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }


    fun bindMultipleOptions(multiOptions: PurchaseExtrasInputs.MultipleOptions) {
        val binding = ItemPurchaseExtrasMultioptionsBinding.bind(view)
        binding.apply {
            autoCompleteTextView.removeTextChangedListener(textWatcher)
            // Passing false sets the text without running the adapter's filter.
            autoCompleteTextView.setText("", false)
            textWatcher = getTextListener(multiOptions.item.key).also { autoCompleteTextView.addTextChangedListener(it) }
            val label = multiOptions.item.title

            tvLabel.text = if (multiOptions.item.required == 1) "$label *" else label

            // With an empty options string, the field gets no adapter and no placeholder.
            if (multiOptions.item.options.isNotEmpty()) {
                val items: MutableList<PurchaseExtrasItem> = mutableListOf()
                // Options are split on commas without trimming, and the placeholder is then put
                // first: "A,B" gives the placeholder, "A", "B".
                val options: MutableList<String> = multiOptions.item.options.split(",").toMutableList()
                val placeholder = "Selecciona una opción"
                options.add(0, placeholder)
                options.forEach { s->
                    items.add(PurchaseExtrasItem(s))
                }
                val extraAdapter = PurchaseExtrasInputAdapter(ttlMain.context, items)
                binding.autoCompleteTextView.setAdapter(extraAdapter)

                if (purchaseViewModel.purchaseExtras.isNotEmpty()) {
                    for (key in purchaseViewModel.purchaseExtras.keys) {
                        if (multiOptions.item.key == key) {
                            val value = purchaseViewModel.purchaseExtras[key]
                            if (value!!.isNotEmpty()) {
                                binding.autoCompleteTextView.setText(value.toString(), false)
                            }
                        }
                    }
                }

                // When nothing was restored, the placeholder is shown; because the watcher is
                // already attached, the placeholder text is also stored under the key.
                if (binding.autoCompleteTextView.text.isNullOrEmpty())
                    binding.autoCompleteTextView.setText(options[0], false)

                // Choosing a row only redraws the list; the chosen text reaches the map through
                // the text watcher when the field's text changes.
                binding.autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
                    extraAdapter.updateFocus(position)
                }
            }
        }
    }

    fun bindAlertView(customView: PurchaseExtrasInputs.AlertView) {
        val binding = ItemPurchaseExtrasAlertViewBinding.bind(view)
        binding.apply {
            tvCustomTitle.text = "El valor de este carnet ampara"

            tvCustomTitle.setTextColor(ContextCompat.getColor(view.context, R.color.dark_green))

            tvCustomMessage.text = customView.item.message

            tvCustomMessage.setTextColor(ContextCompat.getColor(view.context, R.color.custom_green))

            ivInfoIcon.setImageResource(R.drawable.ic_info_circle_filled)

            ivInfoIcon.setColorFilter(ContextCompat.getColor(view.context, R.color.dark_green))

            // Binding this row on its own records "Si" for its key, with no user action involved.
            purchaseViewModel.purchaseExtras[customView.item.key] = "Si"
        }
    }
}
