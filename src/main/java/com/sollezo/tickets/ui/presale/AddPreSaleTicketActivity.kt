/*
 * Collects one text value per pre-sale option of an event and submits them as a new pre-sale
 * ticket. The event comes from the launch intent, and a RecyclerView shows its options, or one
 * default option when it has none. Each row's TextWatcher writes what is typed into optionsMap,
 * keyed by the option's value. The add button or the keyboard's done action runs onDone, which
 * flags empty options through the adapter and then sends the map plus the event id to the view
 * model behind a progress dialog. Success sets RESULT_OK and finishes; an error shows an alert.
 */
package com.sollezo.tickets.ui.presale

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.extensions.argument
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ActivityAddPreSaleTicketBinding
import com.sollezo.tickets.databinding.ItemBmTicketPreSaleOptionBinding
import com.sollezo.tickets.models.BMEvent
import com.sollezo.tickets.models.BMEventPreSaleOption
import com.sollezo.tickets.viewmodels.PreSaleViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPreSaleTicketActivity : AppCompatActivity() {
    private val preSaleViewModel: PreSaleViewModel by viewModel()
    /**
     * Read from the intent extra that start puts under ARG_EVENT.
     */
    private val event: BMEvent by argument(ARG_EVENT)
    private lateinit var binding: ActivityAddPreSaleTicketBinding

    /**
     * Backing list of the adapter, shared with every holder; setOptions replaces its contents, and
     * validation changes the missing flags of its elements in place.
     */
    val items = mutableListOf<BMEventPreSaleOption>()

    /**
     * Maps an option's value to the text typed for it and is never cleared, so a recycled row gets
     * its text back from here when it is bound again.
     */
    val optionsMap = mutableMapOf<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddPreSaleTicketBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tvTitle.text = event.name

        binding.rvPreSaleOptions.adapter = optionsAdapter
        val options = event.preSaleOptions
        // With no options, the form still shows one barcode field, so there is always something to
        // fill in.
        optionsAdapter.setOptions(if (options.isNullOrEmpty()) listOf(BMEventPreSaleOption("Código de barras", "barcode")) else options)

        binding.btnAdd.setOnClickListener { onDone() }
    }

    private fun onDone() {
        // Check for errors. Return if any option is missing.
        if (optionsAdapter.hasMissingOptions()) return

        // No errors found, upload new ticket!
        val progressDialog = BMGenericDialogFragment.newInstance(DialogSettings(DialogType.PROGRESS, ""))
        progressDialog.show(supportFragmentManager, BMGenericDialogFragment.TAG)

        // Add the eventId on the map.
        val newTicketParams =
            optionsMap
                .toMutableMap()
                .apply { put("eventID", event.id.toString()) }
        // A non-null data finishes with RESULT_OK and a non-null error shows an alert; if both are
        // null, only the progress dialog is dismissed.
        preSaleViewModel.addPreSaleTicket(newTicketParams) { (data, error) ->
            fun showErrorMessage() {
                BMGenericDialogFragment
                    .newInstance(
                        DialogSettings(
                            DialogType.ALERT,
                            getString(R.string.error_adding_ticket)
                        )
                    )
                    .show(supportFragmentManager, BMGenericDialogFragment.TAG)
            }
            progressDialog.dismiss()
            data?.let {
                setResult(Activity.RESULT_OK)
                finish()
            }
            error?.let { showErrorMessage() }
        }
    }

    /**
     * Property initializers run when the activity is constructed, before onCreate, so the adapter
     * exists by the time onCreate attaches it.
     */
    private val optionsAdapter =
        object : RecyclerView.Adapter<OptionHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): OptionHolder {
                val binding = ItemBmTicketPreSaleOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return OptionHolder(binding)
            }

            override fun getItemCount(): Int = items.size

            override fun onBindViewHolder(
                holder: OptionHolder,
                position: Int
            ) {
                holder.bind(items[position])
            }

            // An option counts as missing when its map entry is absent or empty; with items A and
            // B and map {A:"x"}, only B is flagged and the result is true.
            fun hasMissingOptions(): Boolean {
                // Clear any errors present on the options.
                clearErrors()

                // Look for any non-completed field
                val missingOptions = items.filter { optionsMap[it.value].isNullOrEmpty() }
                if (missingOptions.isEmpty()) return false

                // Set the missing flag for the options not completed.
                missingOptions.forEach { option ->
                    val index = items.indexOf(option)
                    items[index].missing = true
                    notifyItemChanged(index)
                }
                return true
            }

            fun setOptions(preSaleOptions: List<BMEventPreSaleOption>) {
                items.clear()
                items.addAll(preSaleOptions)
                notifyDataSetChanged()
            }

            // Only filled options lose their flag; empty ones keep it and are flagged again by the
            // caller right after.
            private fun clearErrors() {
                items.forEachIndexed { i, option ->
                    if (!optionsMap[option.value].isNullOrEmpty()) {
                        option.missing = false
                        notifyItemChanged(i)
                    }
                }
            }
        }

    inner class OptionHolder(private val binding: ItemBmTicketPreSaleOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Returning false leaves the editor's default handling of the action in place.
            binding.tiOption.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) onDone()
                false
            }
        }

        // Keeps the typed value of the bound option in optionsMap.
        private val textWatcher =
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val position = adapterPosition
                    // The holder may be detached or waiting for a layout pass, and then there is
                    // no row whose entry could be written.
                    if (position == RecyclerView.NO_POSITION) return
                    optionsMap[items[position].value] = s?.toString() ?: ""
                }
            }

        fun bind(preSaleOption: BMEventPreSaleOption) {
            binding.tilOption.hint = preSaleOption.name
            binding.tilOption.error =
                if (preSaleOption.missing ==
                    true
                ) {
                    binding.root.context.getString(R.string.required_field)
                } else {
                    null
                }

            // Detaching the watcher first keeps the restored text from being written back into
            // optionsMap through the watcher; it is attached again once binding is done.
            binding.tiOption.removeTextChangedListener(textWatcher)
            binding.tiOption.setText(optionsMap[preSaleOption.value] ?: "")

            // Only the first flagged row takes focus and opens the keyboard, so with rows 0 and 2
            // missing, only row 0 requests focus.
            if (preSaleOption.missing == true && items.indexOfFirst { it.missing == true } == adapterPosition) {
                binding.tiOption.requestFocus()
                (binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }

            binding.tiOption.addTextChangedListener(textWatcher)
        }
    }

    companion object {
        private const val ARG_EVENT = "EVENT"
        /**
         * Request code under which the calling activity receives this screen's result.
         */
        const val REQUEST_CODE_ADD_EVENT = 0x4567

        fun start(
            callingActivity: FragmentActivity?,
            event: BMEvent
        ) {
            // With a null activity, nothing is launched.
            callingActivity?.let {
                val intent =
                    Intent(it, AddPreSaleTicketActivity::class.java)
                        .putExtra(ARG_EVENT, event)
                it.startActivityForResult(intent, REQUEST_CODE_ADD_EVENT)
            }
        }
    }
}
