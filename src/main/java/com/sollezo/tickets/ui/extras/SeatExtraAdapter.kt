/*
 * A RecyclerView adapter that turns a list of seats into one header row per seat, each followed by
 * one text-input row per event extra. Typed values are collected into a map keyed by seat id and
 * then by extra key. setSeatExtras rebuilds the rows and can preload values, and each input row's
 * text watcher writes edits back into that same map, which the extras property exposes.
 * hasMissingExtras checks required extras against the map, flags the empty ones and rebinds them
 * so the first flagged input takes focus. onDone runs when the keyboard's done action fires in any
 * input.
 */
package com.sollezo.tickets.ui.extras

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ItemSeatExtraBinding
import com.sollezo.tickets.databinding.ItemSeatExtraHeaderBinding
import com.sollezo.tickets.models.BMEventExtra
import com.sollezo.tickets.models.BMSeat

class SeatExtraAdapter(
    private val onDone: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by the extras property, the text watchers and bind. The outer key is the seat id and
     * the inner key is the event extra key.
     */
    private val seatExtrasMap = mutableMapOf<Int, MutableMap<String, String>>()
    var extras: Map<Int, Map<String, String>>
        get() = seatExtrasMap
        set(value) {
            seatExtrasMap.clear()
            seatExtrasMap.putAll(value.mapValues { it.value.toMutableMap() })
        }

    private val _items = mutableListOf<ExtraItem>()

    /**
     * Works in two passes. First it clears the error on flagged rows that now have a value, then
     * it flags every row whose extra has required == 1 and an empty or absent value. It returns
     * true if any row was flagged; extras with required other than 1 are never flagged.
     */
    fun hasMissingExtras(): Boolean {
        // Clear errors of extras that are filled now
        for ((index, item: ExtraItem) in _items.withIndex()) {
            if (item !is ExtraItem.SeatExtra) continue
            if (!item.missing) continue
            val key = extras[item.seat.id]?.get(item.eventExtra.key)
            if (key.isNullOrEmpty()) continue
            item.missing = false
            notifyItemChanged(index)
        }

        // Check required extras
        val missing = _items
            .filterIsInstance<ExtraItem.SeatExtra>()
            .filter { item ->
                val key = extras[item.seat.id]?.get(item.eventExtra.key)
                return@filter item.eventExtra.required == 1 && key.isNullOrEmpty()
            }

        // Set errors
        if (missing.isNotEmpty()) {
            for (item in missing) {
                // Finds the row's position so that only that row is rebound to show its error.
                val index = _items.indexOf(item)
                (_items[index] as ExtraItem.SeatExtra).missing = true
                notifyItemChanged(index)
            }
            return true
        }

        // All good!
        return false
    }

    fun setSeatExtras(
        seats: List<BMSeat>,
        eventExtras: List<BMEventExtra>,
        extras: Map<Int, Map<String, String>>? = null
    ) {
        _items.clear()
        for (seat in seats) {
            _items.add(ExtraItem.SeatInfo(seat))
            for (eventExtra in eventExtras) {
                _items.add(ExtraItem.SeatExtra(seat, eventExtra))
            }
        }
        // When no extras are passed, earlier values stay in the map and reappear for matching seat
        // ids and keys after the rebuild.
        if (extras != null) this.extras = extras
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = _items.size

    override fun getItemViewType(position: Int): Int {
        // The type numbers must match the cases in onCreateViewHolder; any other number reaches
        // the error branch there.
        return when (_items[position]) {
            is ExtraItem.SeatInfo -> 0
            is ExtraItem.SeatExtra -> 1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> SeatInfoHolder(
                ItemSeatExtraHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            1 -> SeatExtraHolder(
                ItemSeatExtraBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> error("View type not implemented")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = _items[position]
        (holder as? SeatInfoHolder)?.bind(item as ExtraItem.SeatInfo)
        (holder as? SeatExtraHolder)?.bind(item as ExtraItem.SeatExtra)
    }

    inner class SeatInfoHolder(
        private val binding: ItemSeatExtraHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(info: ExtraItem.SeatInfo) {
            // The seat code is split on "-", so "C-12" gives row "C" and seat "12"; a missing part
            // is shown as empty.
            val layout = info.seat.code.split("-")
            binding.tvRow.text = binding.root.context.getString(R.string.row_holder, layout.getOrNull(0).orEmpty())
            binding.tvSeat.text = String.format("%s:%s", binding.root.context.getString(R.string.seat), layout.getOrNull(1).orEmpty())
        }
    }

    inner class SeatExtraHolder(private val binding: ItemSeatExtraBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            with(binding) {
                // Returning false still lets the default handling of the editor action run after
                // onDone.
                tiExtra.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        onDone()
                    }
                    return@setOnEditorActionListener false
                }
            }
        }

        private val textWatcher = object : AbstractTextWatcher() {
            override fun afterTextChanged(input: Editable) {
                // Uses the holder's current position instead of a captured item, because holders
                // are recycled across rows.
                val child = adapterPosition

                if (child == RecyclerView.NO_POSITION)
                    return // Holder is not bound to a list position

                val item = _items[child]

                if (item !is ExtraItem.SeatExtra) {
                    return // Only seat extras hold input
                }

                seatExtrasMap.getOrPut(item.seat.id) { mutableMapOf() }[item.eventExtra.key] = input.toString()
            }
        }

        fun bind(extra: ExtraItem.SeatExtra) = with(binding) {
            tilExtra.error = if (extra.missing) root.context.getString(R.string.required_field) else null
            tilExtra.hint = extra.eventExtra.name
            tiExtra.apply {
                // The watcher is detached before setText, so filling in the stored value during
                // binding does not write into the map.
                removeTextChangedListener(textWatcher)
                inputType = if (extra.eventExtra.key == "email")
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                else
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

                setText(seatExtrasMap[extra.seat.id]?.get(extra.eventExtra.key).orEmpty())
                if (extra.missing) {
                    // Focus first missing input
                    val index = _items.indexOfFirst { i -> i is ExtraItem.SeatExtra && i.missing }
                    if (index == adapterPosition) {
                        requestFocus()
                        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    }
                }
                // Attached again only after setText, so from here on only the user's edits reach
                // the map.
                addTextChangedListener(textWatcher)
            }
        }
    }
}
