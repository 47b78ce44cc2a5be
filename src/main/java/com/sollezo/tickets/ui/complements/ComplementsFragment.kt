/*
 * Runs the complements step of the purchase flow. It builds a per-item selection summary for each
 * extra feature of the reserved event, stores it in the shared PurchaseViewModel and checks it
 * again every time that summary changes. onViewCreated calls initialState, which seeds or reuses
 * the summary and binds the list, and then initListeners, whose observer runs validComplements on
 * each change. validComplements marks each complement as completed or not and publishes a
 * PurchaseUIController. When everything is complete, the controller's button action records the
 * selected items, adds their cost to the subtotal and moves to the next purchase step.
 */
package com.sollezo.tickets.ui.complements

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.tickets.databinding.FragmentComplementsBinding
import com.sollezo.tickets.models.ComplementsItemsSummarized
import com.sollezo.tickets.models.ComplementsSummarized
import com.sollezo.tickets.models.ExtraFeatures
import com.sollezo.tickets.models.PurchaseExtraFeature
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.ui.complements.adapter.ComplementsAdapter
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ComplementsFragment : Fragment() {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so selections made here survive
     * moving between purchase steps.
     */
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()

    private var _binding: FragmentComplementsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only in initialState when the event has extraFeatures; the observer touches it only
     * under that same non-null check.
     */
    private lateinit var complementsAdapter: ComplementsAdapter

    companion object {
        @JvmStatic
        fun newInstance() =
            ComplementsFragment()
    }

    /**
     * The binding is kept in _binding so that onDestroyView can release it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentComplementsBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i(ComplementsFragment::class.java.name, "onViewCreated()")
        // initialState must come first because the observer set up by initListeners calls
        // notifyDataSetChanged on complementsAdapter, which initialState assigns.
        initialState()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views that belong to a
        // destroyed view hierarchy.
        _binding = null
    }

    private fun initialState() {
        // The continue button stays disabled until the first validation pass decides otherwise.
        purchaseViewModel.uiController.value = PurchaseUIController(buttonEnabled = false)
        // The summary is rebuilt when any configured complement has no stored entry, such as on
        // the first visit when the map is null; otherwise earlier selections are reused.
        purchaseViewModel.reservation.value?.event?.extraFeatures?.let { complements ->
            val initialState =
                complements.any { purchaseViewModel.complementsSummarized.value?.get(it.id) == null }

            val complementsSummarizedValue =
                if (initialState)
                    setupInitialComplements(complements)
                else
                    purchaseViewModel.complementsSummarized.value!!
            // Publishing the map triggers the observer from initListeners, which runs validation.
            purchaseViewModel.setComplements(complementsSummarizedValue)

            complementsAdapter =
                ComplementsAdapter(
                    complements,
                    purchaseViewModel
                )
            binding.rvComplementsItems.layoutManager = LinearLayoutManager(requireContext())
            binding.rvComplementsItems.adapter = complementsAdapter
        }
    }

    private fun initListeners() {
        // Each change to the summary runs validation again and redraws every row.
        purchaseViewModel.complementsSummarized.nonNullObserve(viewLifecycleOwner) { complementsSummarized ->
            purchaseViewModel.reservation.value?.event?.extraFeatures?.let { extraFeatures ->
                extraFeatures.forEach { complement ->
                    Log.i(ComplementsFragment::class.java.name, complementsSummarized[complement.id ?: 0].toString())
                }
                validComplements()
                complementsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds a map from complement id to item summaries, with values passed in the order initial
     * count, remaining, max, min. In multi mode an item with min 1 and max 3 starts with count 1
     * and remaining 2. A complement with no usable items gets no entry at all.
     */
    private fun setupInitialComplements(complements: List<ExtraFeatures>): Map<Int, ComplementsSummarized> {
        val complementsActualValue = mutableMapOf<Int, ComplementsSummarized>()

        complements.forEach { complement ->
            val complementID = complement.id ?: return@forEach
            val isSingle = complement.single ?: 0

            val items = complement.items.orEmpty()

            // In single mode only the first item with a minimum starts preselected
            var singleSelected = false
            items.forEach { item ->
                val itemID = item.id ?: return@forEach
                // In single mode only items up to and including the first one with a non-zero
                // minimum keep their values. For items A (min 0, max 2), B (min 1, max 1) and C
                // (min 2, max 5), A gets 0 and 2, B gets 1 and 0, and C gets 0 and 0. A single
                // value other than 0 or 1 gives every item 0 and 0.
                val minSelectable = if ((isSingle == 0) || (isSingle == 1 && !singleSelected)) {
                    item.min ?: 0
                } else {
                    0
                }
                val max = item.max ?: 0
                val min = item.min ?: 0
                val remainingToSelect = if ((isSingle == 0) || (isSingle == 1 && !singleSelected)) {
                    (max - minSelectable)
                } else {
                    0
                }
                if (isSingle == 1 && minSelectable != 0) {
                    singleSelected = true
                }

                complementsActualValue.getOrPut(complementID) {
                    ComplementsSummarized(completed = false, items = mutableMapOf())
                }.items[itemID] = ComplementsItemsSummarized(
                    minSelectable,
                    remainingToSelect,
                    max,
                    min
                )
            }
        }

        return complementsActualValue
    }

    /**
     * Sets the completed flag and error text for every summary entry that has a matching config.
     * Entries with no matching config are skipped and keep their previous flag. It then enables
     * the button only when every entry is completed; an empty map counts as all completed.
     */
    private fun validComplements() {
        purchaseViewModel.reservation.value?.event?.extraFeatures?.let { complementsConfig ->
            purchaseViewModel.complementsSummarized.value?.let { complementsSummarized ->
                complementsSummarized.forEach { (complementID, complementSummarized) ->

                    val complementConfig = complementsConfig.firstOrNull { it.id == complementID } ?: return@forEach

                    val isSingle = complementConfig.single
                    val isRequired = complementConfig.required
                    val selectedComplementsMap =
                        complementSummarized.items
                            .filterValues { complementItemSummarized -> complementItemSummarized.selected > 0 }
                    // An item counts as chosen only when its count is above zero.
                    val complementsSelected = selectedComplementsMap.keys

                    when {
                        // Case 1: Single selection mode (select exactly one or none if not required)
                        isSingle == 1 -> {
                            when {
                                // Too many selected
                                complementsSelected.size > 1 -> {
                                    // Two or more chosen items make a single-mode complement
                                    // incomplete, and no error text is passed.
                                    purchaseViewModel.updateComplementCompletion(complementID, false)
                                }
                                // Nothing selected
                                complementsSelected.isEmpty() -> {
                                    val requiredError =
                                        if (isRequired == 1) { "Uno de los seleccionados no cumple con el mínimo requerido" } else ""
                                    // With nothing chosen, the complement is complete only when it
                                    // is not required; an optional one gets an empty error text.
                                    purchaseViewModel.updateComplementCompletion(complementID, !(isRequired == 1), requiredError)
                                }
                                // One item selected
                                else -> {
                                    val selectedItemId = complementsSelected.first()
                                    val selectedItem = complementSummarized.items[selectedItemId] ?: return@forEach
                                    val configItem =
                                        complementConfig.items?.firstOrNull { it.id == selectedItemId } ?: return@forEach

                                    // For example, a count of 1 against a minimum of 2 leaves the
                                    // complement incomplete.
                                    val isCompleted = selectedItem.selected >= (configItem.min ?: 0)
                                    val requiredError = if (isCompleted) { "" } else "Uno de los seleccionados no cumple con el mínimo requerido"
                                    purchaseViewModel.updateComplementCompletion(complementID, isCompleted, requiredError)
                                }
                            }
                        }

                        // Case 2: Required multiple-selection (must choose at least one)
                        isRequired == 1 -> {
                            if (complementsSelected.isEmpty()) {
                                purchaseViewModel.updateComplementCompletion(
                                    complementID,
                                    false,
                                    "Elige al menos una de las siguientes opciones\n"
                                )
                                // This moves on to the next complement, so the item checks below
                                // are skipped.
                                return@forEach
                            }

                            val allValid =
                                complementsSelected.all { itemId ->
                                    val selectedItem = complementSummarized.items[itemId] ?: return@all false
                                    val configItem =
                                        complementConfig.items?.firstOrNull { it.id == itemId } ?: return@all false

                                    // Because && binds tighter than ||, an item fails when its
                                    // count is zero or less, or when it still has remaining
                                    // capacity and is below its minimum. A count of 1 with min 2
                                    // fails when remaining is 1 but passes when remaining is 0.
                                    !(selectedItem.selected <= 0 || selectedItem.remaining > 0 && selectedItem.selected < (configItem.min ?: 0))
                                }

                            val requiredError =
                                if (allValid) { "" } else { "Uno de los seleccionados no cumple con el mínimo requerido" }
                            purchaseViewModel.updateComplementCompletion(complementID, allValid, requiredError)
                        }

                        // Case 3: Optional multiple-selection (can select items but must meet minimums if selected)
                        else -> {
                            val allSelectedItems = complementSummarized.items

                            // If something is selected, it must meet its minimum
                            val invalidSelections =
                                allSelectedItems.any { (itemID, summarized) ->
                                    if (summarized.selected == 0) return@any false

                                    // Here an item with no config counts as valid, while the
                                    // required branch above counts it as invalid.
                                    val item =
                                        complementConfig.items?.firstOrNull { it.id == itemID } ?: return@any false
                                    val min = item.min ?: 0

                                    (summarized.selected < min)
                                }
                            val requiredError =
                                if (invalidSelections) {
                                    "Uno de los seleccionados no cumple con el mínimo requerido"
                                } else ""
                            purchaseViewModel.updateComplementCompletion(complementID, !invalidSelections, requiredError)
                        }
                    }
                }

                val uiController = purchaseViewModel.uiController
                val isValidComplement =
                    complementsSummarized.values.all { it.completed }
                // The click action does its work only when the button was enabled at the moment
                // this controller was built.
                uiController.value = PurchaseUIController(
                    buttonEnabled = isValidComplement
                ) {
                    if (isValidComplement) {
                        // The selections must be recorded first because saveComplementsTotal
                        // prices purchaseViewModel.extraFeatures.
                        addComplementsToPurchase()
                        saveComplementsTotal()
                        goToNextStep()
                    }
                }
            }
        }
    }

    private fun addComplementsToPurchase() {
        // Produces one entry per item whose count is above zero, carrying that count as the
        // quantity.
        val extraFeatures = mutableListOf<PurchaseExtraFeature>()

        purchaseViewModel.complementsSummarized.value?.forEach { (complementID, complementSummarized) ->
            complementSummarized.items.forEach { (complementItemID, complementItemSummarized) ->
                if (complementItemSummarized.selected > 0) {
                    extraFeatures.add(
                        PurchaseExtraFeature(
                            featureID = complementID,
                            itemID = complementItemID,
                            quantity = complementItemSummarized.selected
                        )
                    )
                }
            }
        }

        purchaseViewModel.setExtraFeatures(extraFeatures)
    }

    private fun saveComplementsTotal() {
        purchaseViewModel.reservation.value?.event?.extraFeatures?.let { extraFeatures ->
            val simplifiedItemPrices = extraFeatures.flatMap { complement ->
                complement.items?.mapNotNull { item ->
                    item.id?.let { itemId ->
                        "${complement.id}-$itemId" to (item.price ?: 0)
                    }
                } ?: emptyList()
            }.toMap()

            // The total is the sum of price times quantity; for example, price 50 with quantity 2
            // adds 100.
            val complementsTotal = purchaseViewModel.extraFeatures.sumOf { feature ->
                val key = "${feature.featureID}-${feature.itemID}"
                (simplifiedItemPrices[key] ?: 0) * (feature.quantity ?: 0)
            }
            purchaseViewModel.setComplementsTotal(complementsTotal)
            // A null subtotal stays null because of the safe call.
            purchaseViewModel.reservation.value?.let { it.subtotal = it.subtotal?.plus(complementsTotal) }
        }
    }

    /**
     * Goes to the Extras step when either the event's extras or its purchaseExtras list has
     * entries; otherwise it goes to TransactionProviders.
     */
    private fun goToNextStep() {
        val eventExtras = purchaseViewModel.reservation.value?.event?.extras
        val purchaseExtras = purchaseViewModel.reservation.value?.event?.purchaseExtras
        purchaseViewModel.purchaseStep.value =
            if (eventExtras.isNullOrEmpty()) {
                if (purchaseExtras.isNullOrEmpty()) {
                    PurchaseStep.TransactionProviders
                } else {
                    PurchaseStep.Extras
                }
            } else {
                PurchaseStep.Extras
            }
    }
}
