/*
 * Collects the extra data a reservation needs, both per seat and for the whole purchase, and
 * stores each answer in the shared PurchaseViewModel. Seat answers go into the extras map, keyed
 * by seat id and then by extra key, and purchase answers go into the purchaseExtras map.
 * onViewCreated sets up both lists, observes the reservation to seed the maps and fill the lists,
 * and hands validateExtras to the UI controller. Each seat row holds a nested list whose holders
 * (text, date or dropdown) read and write the view model directly. The fillAllWithFirst and
 * missingInfo fields are shared with those holders, which copy both values when they are created.
 */
package com.sollezo.tickets.ui.extras

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.tickets.databinding.FragmentSeatExtrasBinding
import com.sollezo.tickets.databinding.ItemBmSeatExtraBinding
import com.sollezo.tickets.databinding.ItemPurchaseExtrasMultioptionsBinding
import com.sollezo.tickets.databinding.ItemSeatExtraBinding
import com.sollezo.tickets.databinding.ItemSeatExtraCalendarBinding
import com.sollezo.tickets.helpers.CERVANTINO_SPECIAL_EVENTS
import com.sollezo.tickets.models.BMPurchaseExtras
import com.sollezo.tickets.models.BMSeat
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.ui.extras.adapter.PurchaseExtrasAdapter
import com.sollezo.tickets.ui.extras.adapter.PurchaseExtrasInputAdapter
import com.sollezo.tickets.ui.extras.adapter.PurchaseExtrasItem
import com.sollezo.tickets.ui.utils.TextFilters
import com.sollezo.tickets.ui.utils.adjustMarginsForAlertView
import com.sollezo.tickets.ui.utils.dpToPx
import com.sollezo.tickets.ui.utils.restoreDefaultMargins
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.android.material.button.MaterialButton
import java.util.Calendar
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Purchase step where users fill in the extra data required for each seat and for the purchase.
 *
 * A simple [Fragment] subclass.
 *
 * Use the [SeatExtrasFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class SeatExtrasFragment : Fragment() {
    /**
     * Set in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var binding: FragmentSeatExtrasBinding
    /**
     * Both view models come from sharedViewModel, so this fragment and the rest of the purchase
     * flow read and write the same extras maps.
     */
    private val purchaseViewModel by sharedViewModel<PurchaseViewModel>()
    private val accountViewModel by sharedViewModel<AccountViewModel>()
    /**
     * Turned on by the first seat's checkbox. While true, edits to the first seat are copied to
     * every other seat, and the other seats' fields are dimmed and disabled.
     */
    private var fillAllWithFirst = false
    /**
     * Holds the seat id and extra key of the first required seat field found empty by
     * validateExtras. Null means no field is flagged, and holders compare against it to show the
     * required-field error.
     */
    private var missingInfo: Pair<Int, String>? = null
    private lateinit var purchaseAdapter: PurchaseExtrasAdapter
    /**
     * Created once in onViewCreated and reused by launchCheckerWarning for every warning, which
     * replaces its content view each time.
     */
    private lateinit var warningDialog: Dialog

    /**
     * Read once, when the fragment is constructed. A missing property or any text other than
     * "true" in any letter case gives false.
     */
    val isDevelopment: Boolean =
        getKoin().getProperty<String>("DEVELOPMENT")?.toBoolean() ?: false

    /**
     * Outer list with one row per reserved seat. Each row is a SeatHolder carrying its own nested
     * list of extras.
     */
    private val seatAdapter = object : RecyclerView.Adapter<SeatHolder>() {
        private var items: List<BMSeat> = emptyList()

        // Replaces the whole list and triggers a full rebind, so every SeatHolder rebinds and
        // reattaches its nested adapter.
        fun setItems(seats: List<BMSeat>) {
            items = seats
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatHolder {
            val inflater = LayoutInflater.from(parent.context)
            return SeatHolder(ItemBmSeatExtraBinding.inflate(inflater, parent, false))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: SeatHolder, position: Int) {
            val seat = items[position]
            holder.bind(seat)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSeatExtrasBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: initAdapters must create purchaseAdapter before initListeners registers
     * the observer, because the observer writes to that adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        warningDialog = Dialog(requireActivity(), R.style.TransparentDialogTheme)
        // The same mutable list goes to the purchase adapter and to the observer. Items the
        // observer appends become visible once the adapter is notified.
        val purchaseExtrasList: MutableList<PurchaseExtrasInputs> = arrayListOf()
        initAdapters(purchaseExtrasList)
        initListeners(purchaseExtrasList)
        // The trailing lambda hands validateExtras to the purchase flow's controller, so
        // triggering that action runs this step's checks. The other arguments are passed as null,
        // except for the single true.
        purchaseViewModel.uiController.value = PurchaseUIController(
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            null
        ) { validateExtras() }
    }

    /**
     * The seat list receives only an adapter here. The purchase list also gets a vertical
     * LinearLayoutManager.
     */
    private fun initAdapters(purchaseExtrasList: List<PurchaseExtrasInputs>) {
        binding.rvSeatExtras.adapter = seatAdapter
        purchaseAdapter = PurchaseExtrasAdapter(purchaseExtrasList, purchaseViewModel)
        binding.rvPurchaseExtras.layoutManager =
            LinearLayoutManager(requireContext())
        binding.rvPurchaseExtras.adapter = purchaseAdapter
    }

    private fun initListeners(purchaseExtrasList: MutableList<PurchaseExtrasInputs>) {
        // Runs on every non-null reservation emission. It seeds the answer maps, rebuilds the
        // purchase-extras section and resets the seat list.
        purchaseViewModel.reservation.nonNullObserve(this) { reservation ->
            if (purchaseViewModel.extras.isEmpty()) {
                // The signed-in user must already be loaded. The !! throws if accountViewModel has
                // no user at this point.
                val user: BMUser = accountViewModel.user.value!!
                // Only the first seat is prefilled with the user's own data
                val seatExtras = reservation.event.extras?.mapNotNull {
                    when (it.key) {
                        "name" -> it.key to (user.name ?: return@mapNotNull null)
                        "email" -> it.key to (user.email ?: return@mapNotNull null)
                        "phone" -> it.key to (user.phone ?: return@mapNotNull null)
                        else -> return@mapNotNull null
                    }
                }?.toMap(mutableMapOf<String, String>()) ?: mutableMapOf()
                // Every seat id gets its own map: the first seat gets the prefilled map, and the
                // others get separate empty maps, so edits to one seat do not appear in another
                // unless fill-all copies them.
                purchaseViewModel.extras.putAll(
                    reservation.seats.mapIndexed { index, seat ->
                        seat.id to if (index == 0) seatExtras else mutableMapOf()
                    }
                )
            }

            val purchaseExtras = reservation.event.purchaseExtras

            // A null or empty purchaseExtras list hides the purchase title and card.
            if (!purchaseExtras.isNullOrEmpty()) {
                binding.tvPurchaseTitle.visibility = View.VISIBLE
                binding.cvPurchaseExtras.visibility = View.VISIBLE

                // Each purchase extra key starts as an empty string, so validateExtras finds an
                // entry for it. This is done only once, to keep earlier answers.
                if (purchaseViewModel.purchaseExtras.isEmpty()) {
                    purchaseExtras.forEach { extras ->
                        purchaseViewModel.purchaseExtras[extras.key] = ""
                    }
                }

                // && binds tighter than ||, so this reads as (development build and event 1084) or
                // any event in the special-events set. Those events get the registration titles
                // and no message.
                if (isDevelopment && reservation.eventID == 1084 || CERVANTINO_SPECIAL_EVENTS.contains(reservation.eventID)) {
                    binding.tvPurchaseTitle.text = "Datos de registro"
                    binding.tvTitle.text = "Completa tu información y la de tu acompañante"
                    binding.tvMessage.visibility = View.GONE
                }

                // Each purchase extra becomes one typed input through addItemToPurchaseExtras, in
                // the order the event lists them.
                purchaseExtras.forEach {
                    purchaseExtrasList.add(addItemToPurchaseExtras(it))
                }

                // When an alert item is present, the list uses the alert margins and no bottom
                // padding. Otherwise it uses the default margins and 8dp of bottom padding.
                val hasSeasonAlert = purchaseExtras.any { it.key == "season_purchase_alert" }
                if (hasSeasonAlert) {
                    binding.rvPurchaseExtras.adjustMarginsForAlertView()
                    binding.rvPurchaseExtras.setPadding(
                        binding.rvPurchaseExtras.paddingLeft,
                        binding.rvPurchaseExtras.paddingTop,
                        binding.rvPurchaseExtras.paddingRight,
                        0
                    )
                } else {
                    binding.rvPurchaseExtras.restoreDefaultMargins()
                    binding.rvPurchaseExtras.setPadding(
                        binding.rvPurchaseExtras.paddingLeft,
                        binding.rvPurchaseExtras.paddingTop,
                        binding.rvPurchaseExtras.paddingRight,
                        dpToPx(8)
                    )
                }
            } else {
                binding.tvPurchaseTitle.visibility = View.GONE
                binding.cvPurchaseExtras.visibility = View.GONE
            }


            // Purchase inputs and seats are pushed to their adapters on every emission, after the
            // maps are seeded, so the holders find their entries.
            purchaseAdapter.inputs = purchaseExtrasList
            purchaseAdapter.notifyDataSetChanged()
            seatAdapter.setItems(reservation.seats)
        }
    }

    /**
     * Chooses the input kind for one purchase extra. The first matching rule wins: the
     * team-specific alert and checkbox rules come first, then generic checkboxes for the fan-id
     * and terms keys, then a dropdown when options exist, and a text field otherwise. The team ID
     * comes from event.teamID, then event.team.id as an Int, then 0.
     */
    private fun addItemToPurchaseExtras(item: BMPurchaseExtras): PurchaseExtrasInputs {
        val eventID = purchaseViewModel.reservation.value?.eventID ?: 0
        val teamID =
            purchaseViewModel.reservation.value?.event?.teamID
                ?: purchaseViewModel.reservation.value?.event?.team?.id?.toInt()
                ?: 0

        // The alert view is used only for this team. With any other team, an alert key falls
        // through to the dropdown or text-field rules below.
        if (isTomaterosTeam(teamID) && item.key == "season_purchase_alert") {
            return PurchaseExtrasInputs.AlertView(
                item = AlertItem(
                    item.key,
                    """
                    - Al abrir como local un mínimo de 2 y un máximo de 4 juegos.
                    - Al abrir como visitante un mínimo de 2 y un máximo de 3 juegos.
                    - En caso de no darse el máximo de juegos no habrá reembolso.
                    - El club no se responsabiliza por boletos no adquiridos en taquilla. Ayúdanos a combatir la reventa.
                    """.trimIndent(),
                    true
                )
            )
        }

        // This checkbox needs both the team match and an event ID in the special-events set. The
        // same team with another event falls through to the generic terms checkbox.
        if (isCervantinoTeam(teamID) && CERVANTINO_SPECIAL_EVENTS.contains(eventID) && item.key == "season_purchase_terms") {
            return PurchaseExtrasInputs.Checker(
                item = CheckerItem(
                    item.key,
                    "Acepto los términos y condiciones",
                    false,
                    item.required
                ),
                isChivas = false,
                isCervantino = true
            )
        }

        // Both the privacy-policy and terms keys become checkboxes for this team, each with a
        // fixed label and starting unchecked.
        if (isChivasTeam(teamID) && (item.key == "season_purchase_privacy_policy" || item.key == "season_purchase_terms")) {
            return PurchaseExtrasInputs.Checker(
                item = CheckerItem(
                    item.key,
                    when (item.key) {
                        "season_purchase_privacy_policy" -> "Acepto la política de privacidad"
                        "season_purchase_terms" -> "Acepto los términos y condiciones"
                        else -> ""
                    },
                    false,
                    item.required
                ),
                isChivas = true
            )
        }
        if (isPueblaTeam(teamID) && item.key == "season_purchase_terms") {
            return PurchaseExtrasInputs.Checker(
                item = CheckerItem(
                    item.key,
                    "Acepto los términos y condiciones",
                    false,
                    item.required
                ),
                isPuebla = true
            )
        }

        if (isSanLuisTeam(teamID) && item.key == "season_purchase_terms") {
            return PurchaseExtrasInputs.Checker(
                item = CheckerItem(
                    item.key,
                    "Acepto los términos y condiciones",
                    false,
                    item.required
                ),
                isSanLuis = true
            )
        }

        if (isMLBTeam(teamID) && item.key == "season_purchase_terms") {
            return PurchaseExtrasInputs.Checker(
                item = CheckerItem(
                    item.key,
                    "Acepto los términos y condiciones",
                    false,
                    item.required
                ),
                isMLB = true
            )
        }

        // Generic checkbox that uses the server-provided name as its label. Example: key
        // season_purchase_terms with no team rule matched ends here.
        return if (item.key == "season_purchase_fan_id" || item.key == "season_purchase_terms") {
            PurchaseExtrasInputs.Checker(
                item = CheckerItem(
                    item.key,
                    item.name,
                    false,
                    item.required
                )
            )
        } else {
            // Non-empty options become a dropdown. Anything else, including a
            // season_purchase_alert item with no team rule, becomes a free-text input.
            if (!item.options.isNullOrEmpty()) {
                PurchaseExtrasInputs.MultipleOptions(
                    item = MultipleOptionsItem(
                        item.key,
                        item.name,
                        item.options,
                        item.required
                    )
                )
            } else {
                PurchaseExtrasInputs.InputText(
                    item = InputTextItem(
                        item.key,
                        item.name,
                        item.required
                    )
                )
            }
        }
    }

    /**
     * Runs two independent checks and advances to TransactionProviders only when both pass. The
     * seat check runs even if the purchase check has already shown a warning.
     */
    private fun validateExtras() {

        val purchaseExtras = purchaseViewModel.reservation.value?.event?.purchaseExtras ?: emptyList()
        // Only extras with required == 1 are checked. A required key that has no entry in
        // purchaseExtras is skipped by the continue below.
        val requiredPurchaseExtras = purchaseExtras.filter { it.required == 1 }
        var purchaseExtrasValid = true

        for (requiredExtra in requiredPurchaseExtras) {
            val entry = purchaseViewModel.purchaseExtras.entries.firstOrNull { it.key == requiredExtra.key } ?: continue

            // An entry fails when it is empty, when it still holds the dropdown placeholder, or
            // when it reads "no" in any letter case (for example "No"). The first failure shows
            // one warning and ends the loop.
            if (entry.value.isNullOrEmpty() || entry.value == "Selecciona una opción" || entry.value?.lowercase() == "no" ) {
                launchCheckerWarning("Completa los datos de la compra")
                purchaseExtrasValid = false
                break
            } else if(entry.key == "season_purchase_fan_id" && (entry.value.isNullOrEmpty() || entry.value?.lowercase() == "no")) {
                launchCheckerWarning("Acepta el uso del fan ID como requerimiento indispensable")
                purchaseExtrasValid = false
                break
            }
        }

        // Cleared before the seat pass so that an error flagged by an earlier run disappears once
        // it is filled.
        missingInfo = null

        val extras = purchaseViewModel.reservation.value?.event?.extras ?: emptyList()
        val requiredExtras = extras.filter { it.required == 1 }
        var seatExtrasValid = true

        // For each required seat extra, in event order, looks for the first seat whose map lacks
        // the key, holds an empty value or holds the placeholder. Example: if seat 12 has no
        // "email", missingInfo becomes (12, "email").
        for (requiredExtra in requiredExtras) {
            val missingEntry = purchaseViewModel.extras.entries.firstOrNull {
                !it.value.containsKey(requiredExtra.key) || it.value[requiredExtra.key].isNullOrEmpty() || it.value[requiredExtra.key] == "Selecciona una opción"
            }
            if (missingEntry != null) {
                missingInfo = missingEntry.key to requiredExtra.key
                // Rebinds the seat rows so the field matching missingInfo can show its error and
                // take focus.
                seatAdapter.notifyDataSetChanged()
                seatExtrasValid = false
                break
            }
        }

        if (purchaseExtrasValid && seatExtrasValid) {
            purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
        }
    }

    /**
     * Shows a warning with a fixed title and the given text. Only the right button is visible, and
     * it closes the dialog.
     */
    private fun launchCheckerWarning(description: String) {
        warningDialog.setContentView(R.layout.dialog_remove_fanid)
        // Not cancelable, so back presses and outside touches do not close it. Only the button's
        // cancel() call does.
        warningDialog.setCancelable(false)

        val title: TextView = warningDialog.findViewById(R.id.tvWarningModalTextTitle)
        val text: TextView = warningDialog.findViewById(R.id.tvWarningModalTextDescription)
        val leftButton: MaterialButton = warningDialog.findViewById(R.id.btnWarningAccept)
        val rightButton: MaterialButton = warningDialog.findViewById(R.id.btnWarningCancel)

        leftButton.visibility = View.GONE

        rightButton.text = "Cerrar"
        title.text = "Advertencia"
        text.text = description

        rightButton.setOnClickListener {
            warningDialog.cancel()
        }

        warningDialog.show()
    }

    /**
     * Like isTomaterosTeam, the matching ID depends on the DEVELOPMENT property, which is read
     * again on every call. A null team is never a match.
     */
    private fun isChivasTeam(team: Int?): Boolean {
        if (team == null) return false

        val development = getKoin().getProperty<String>("DEVELOPMENT")?.toBoolean() ?: false

        return if (development) {
            team == 80 // Chivas team ID (TESTING)
        } else {
            team == 173 // Chivas team ID (PRODUCTION)
        }
    }

    /**
     * These four checks compare against one fixed ID each, whatever the build, and a null team is
     * never a match.
     */
    private fun isCervantinoTeam(team: Int?): Boolean {
        if (team == null) return false

        return team == 370
    }

    private fun isPueblaTeam(team: Int?): Boolean {
        if (team == null) return false

        return team == 30
    }

    private fun isMLBTeam(team: Int?): Boolean {
        if (team == null) return false

        return team == 39
    }

    private fun isSanLuisTeam(team: Int?): Boolean {
        if (team == null) return false

        return team == 106
    }

    private fun isTomaterosTeam(team: Int?): Boolean {
        if (team == null) return false

        val development = getKoin().getProperty<String>("DEVELOPMENT")?.toBoolean() ?: false

        return if (development) {
            team == 6 // Team Tomateros ID = 6 (TESTING)
        } else {
            team == 86 // Team Tomateros ID = 86 (PRODUCTION)
        }
    }

    /**
     * One card per seat. The nested list shows every event extra for that seat, and the card is
     * dimmed when fill-all is on and it is not the first seat.
     */
    inner class SeatHolder(private val binding: ItemBmSeatExtraBinding) :
        RecyclerView.ViewHolder(binding.root) {
        lateinit var seat: BMSeat
        /**
         * Each nested position indexes event.extras directly. All seats share the same extra
         * order, and only the seat passed to bind differs.
         */
        private val adapter = object : RecyclerView.Adapter<ExtraHolder>() {

            override fun getItemViewType(position: Int): Int {
                val extras = purchaseViewModel.reservation.value?.event?.extras
                return when {
                    // View type 0 is a date picker, used for the keys birthdate_age or birthdate
                    // in any letter case.
                    extras?.get(position)?.key?.lowercase() == "birthdate_age" || extras?.get(position)?.key?.lowercase() == "birthdate" -> 0 // ExtraHolder.CalendarSeat
                    // View type 1 is a dropdown, for extras with non-empty options. Every other
                    // extra uses type 2, a text field.
                    !extras?.get(position)?.options.isNullOrEmpty() -> 1 // ExtraHolder.MultiOptions
                    else -> 2 // ExtraHolder.Input
                }
            }

            // The holder copies fillAllWithFirst and missingInfo as they stand now. Later changes
            // reach only holders created after them.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtraHolder {
                val inflater = LayoutInflater.from(parent.context)

                if (viewType == 0) {
                    return ExtraHolder.CalendarSeat(
                        ItemSeatExtraCalendarBinding.inflate(inflater, parent, false),
                        purchaseViewModel,
                        fillAllWithFirst,
                        missingInfo,
                        seatAdapter
                    )
                }

                return if (viewType == 1) {
                    ExtraHolder.MultiOptions(
                        ItemPurchaseExtrasMultioptionsBinding.inflate(inflater, parent, false),
                        purchaseViewModel,
                        fillAllWithFirst,
                        missingInfo,
                        seatAdapter
                    )
                } else {
                    ExtraHolder.Input(
                        ItemSeatExtraBinding.inflate(inflater, parent, false),
                        purchaseViewModel,
                        fillAllWithFirst,
                        missingInfo,
                        seatAdapter
                    )
                }
            }

            override fun getItemCount(): Int {
                // Returns 0 when no reservation or extras are loaded, so the nested list stays
                // empty.
                return purchaseViewModel.reservation.value?.event?.extras?.size ?: 0
            }

            // The holder looks up its extra by its own adapterPosition, so only the seat needs to
            // be passed in.
            override fun onBindViewHolder(holder: ExtraHolder, position: Int) {
                holder.bind(seat)
            }
        }

        /**
         * The checkbox is shown only on row 0, so seat here is the first seat. putAll overwrites
         * matching keys in the other seats' maps and keeps their other keys. The copy runs on both
         * checking and unchecking.
         */
        init {
            // Copies this seat's data into every other seat
            binding.cbFillAll.setOnCheckedChangeListener { _, isChecked ->
                fillAllWithFirst = isChecked
                (purchaseViewModel.extras.keys - seat.id).forEach { key ->
                    purchaseViewModel.extras[key]?.putAll(purchaseViewModel.extras[seat.id]!!)
                }
                // Rows 1 to n-1 are refreshed so they update their dimming and enabled state.
                // Example: 3 seats refresh positions 1 and 2.
                seatAdapter.notifyItemRangeChanged(
                    1,
                    purchaseViewModel.reservation.value!!.seats.size - 1
                )
            }
        }

        fun bind(seat: BMSeat) {
            this.seat = seat
            // Rows after the first are shown at half opacity while fill-all is on.
            binding.seatExtrasCard.alpha =
                if (adapterPosition > 0 && fillAllWithFirst) .5f else 1f
            binding.cbFillAll.visibility = if (adapterPosition == 0) View.VISIBLE else View.GONE
            // Seat label formatted as zone - section - code.
            binding.tvSeatInfo.text = String.format(
                "%s - %s - %s",
                seat.zone,
                seat.section,
                seat.code
            )
            // Reattaching the nested adapter on each bind makes the extras list follow the newly
            // bound seat.
            binding.rvSeatExtras.adapter = adapter
        }
    }

    /**
     * Base class for the three nested field holders. It gives them the view model they write
     * answers into, copies of the fill-all flag and missing-field pair, and the outer seat adapter
     * to refresh after copying.
     */
    sealed class ExtraHolder(
        bindingRoot: View,
        protected val purchaseViewModel: PurchaseViewModel,
        protected val fillAllWithFirst: Boolean,
        protected val missingInfo: Pair<Int, String>?,
        protected val seatAdapter: RecyclerView.Adapter<*>
    ) : RecyclerView.ViewHolder(bindingRoot) {
        abstract fun bind(seat: BMSeat)

        class Input(
            private val binding: ItemSeatExtraBinding,
            purchaseViewModel: PurchaseViewModel,
            fillAllWithFirst: Boolean,
            missingInfo: Pair<Int, String>?,
            seatAdapter: RecyclerView.Adapter<*>
        ) : ExtraHolder(binding.root, purchaseViewModel, fillAllWithFirst, missingInfo, seatAdapter) {
            lateinit var seat: BMSeat
            // Writes every text change straight into the seat's map. When fill-all is on, it also
            // copies the change to every other seat and refreshes rows 1 and up.
            private val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        // Newlines are removed and surrounding spaces trimmed, so the stored value
                        // can differ from what is displayed.
                        var newText = s.toString().replace("\n", "").trim()
                        val extra =
                            purchaseViewModel.reservation.value?.event?.extras!![adapterPosition]

                        val teamID =  purchaseViewModel.reservation.value?.event?.teamID ?: 0

                        val isCervantino = teamID == 370

                        // Only for events whose teamID is 370: placeholder text for the
                        // disabilities or minor keys is stored as "No" instead.
                        if (newText == "Selecciona una opción" && isCervantino) {
                            if (extra.key.lowercase().trim() == "people_with_disabilities") {
                                newText = "No"
                            } else if ((extra.key.lowercase() == "minor")) {
                                newText = "No"
                            }
                        }

                        // The !! requires the observer to have already created this seat's map.
                        purchaseViewModel.extras[seat.id]!![extra.key] = newText

                        if (fillAllWithFirst) {
                            (purchaseViewModel.extras.keys - seat.id).forEach {
                                purchaseViewModel.extras[it]!![extra.key] = newText
                            }
                            seatAdapter.notifyItemRangeChanged(
                                1,
                                purchaseViewModel.reservation.value!!.seats.size - 1
                            )
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            }
            private var teamID: Int = 0

            // Sets hint, filter and keyboard type from the extra key: phone accepts only digits
            // and "+", email uses the email filter and name capitalizes words.
            override fun bind(seat: BMSeat) {
                this.seat = seat
                teamID =  purchaseViewModel.reservation.value?.event?.teamID ?: 0

                val extra = purchaseViewModel.reservation.value?.event?.extras!![adapterPosition]
                binding.tilExtra.hint = extra.name
                binding.tiExtra.hint = extra.name
                binding.tiExtra.filters = when (extra.key) {
                    "phone" -> arrayOf(DigitsKeyListener.getInstance("+0123456789"))
                    "email" -> arrayOf(TextFilters.emailTextFilter)
                    else -> arrayOf(TextFilters.inputTextFilter)
                }

                binding.tiExtra.inputType = when (extra.key) {
                    "name" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                    "email" -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    else -> InputType.TYPE_CLASS_TEXT
                }
                // Editable only for the first seat, or for any seat while fill-all is off.
                binding.tiExtra.isEnabled = seat.id == purchaseViewModel.reservation.value!!.seats.first().id || !fillAllWithFirst
                // The watcher is removed around setText, so filling the field from the stored
                // value does not write back into the map or trigger fill-all copying.
                binding.tiExtra.removeTextChangedListener(textWatcher)

                val initializedTxt = purchaseViewModel.extras[seat.id]?.get(extra.key) ?: ""
                binding.tiExtra.setText(initializedTxt)
                binding.tiExtra.addTextChangedListener(textWatcher)

                // When this field is the one flagged by validateExtras, it shows the required
                // error, takes focus and toggles the soft keyboard.
                val missing = missingInfo?.let { it.first == seat.id && it.second == extra.key } ?: false
                binding.tilExtra.error =
                    if (missing) binding.root.context.getString(com.sollezo.tickets.R.string.required_field) else null
                if (missing) {
                    binding.tiExtra.requestFocus()
                    (binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
                }
            }
        }

        /**
         * Date field: tapping it opens a picker that starts on today. The chosen date is stored as
         * day/month/year without zero padding, with month + 1 because picker months start at 0.
         * Example: day 5 with month index 2 stores "5/3/" followed by the year.
         */
        class CalendarSeat(
            private val binding: ItemSeatExtraCalendarBinding,
            purchaseViewModel: PurchaseViewModel,
            fillAllWithFirst: Boolean,
            missingInfo: Pair<Int, String>?,
            seatAdapter: RecyclerView.Adapter<*>
        ) : ExtraHolder(binding.root, purchaseViewModel, fillAllWithFirst, missingInfo, seatAdapter) {
            private lateinit var seat: BMSeat
            override fun bind(seat: BMSeat) {
                this.seat = seat
                val extra = purchaseViewModel.reservation.value?.event?.extras!![adapterPosition]
                val calendarInstance = Calendar.getInstance()
                val onDateSetListener =
                    DatePickerDialog.OnDateSetListener { _, year: Int, month: Int, dayOfMonth: Int ->
                        val txt = "${dayOfMonth}/${month + 1}/$year"
                        purchaseViewModel.extras[seat.id]!![extra.key] = txt
                        binding.tiExtra.setText(txt)
                        // Same fill-all copying as the text field, applied after the chosen date
                        // is stored for this seat.
                        if (fillAllWithFirst) {
                            (purchaseViewModel.extras.keys - seat.id).forEach {
                                purchaseViewModel.extras[it]!![extra.key] = txt
                            }
                            seatAdapter.notifyItemRangeChanged(
                                1,
                                purchaseViewModel.reservation.value!!.seats.size - 1
                            )
                        }
                    }

                // A new dialog and listener are built on every bind, so each one writes to the
                // seat and extra bound at that moment.
                val datePickerDialog = DatePickerDialog(
                    binding.tiExtra.context,
                    onDateSetListener,
                    calendarInstance.get(Calendar.YEAR),
                    calendarInstance.get(Calendar.MONTH),
                    calendarInstance.get(Calendar.DAY_OF_MONTH)
                )
                // Today is the latest date that can be picked.
                datePickerDialog.datePicker.maxDate = calendarInstance.timeInMillis
                binding.tilExtra.hint = extra.name
                binding.tiExtra.hint = extra.name

                binding.tiExtra.isEnabled = seat.id == purchaseViewModel.reservation.value!!.seats.first().id || !fillAllWithFirst
                binding.tiExtra.setText(purchaseViewModel.extras[seat.id]?.get(extra.key) ?: "")
                binding.tiExtra.setOnClickListener {
                    datePickerDialog.show()
                }

                val missing = missingInfo?.let { it.first == seat.id && it.second == extra.key } ?: false
                binding.tilExtra.error =
                    if (missing) binding.root.context.getString(com.sollezo.tickets.R.string.required_field) else null
                if (missing) {
                    binding.tiExtra.requestFocus()
                    (binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
                }
            }
        }

        /**
         * Dropdown field: the extra's options are split on commas, with the placeholder put in
         * front. Example: "A,B" gives [placeholder, A, B]. Picking the placeholder stores it, and
         * validateExtras treats that as missing.
         */
        class MultiOptions(
            private val binding: ItemPurchaseExtrasMultioptionsBinding,
            purchaseViewModel: PurchaseViewModel,
            fillAllWithFirst: Boolean,
            missingInfo: Pair<Int, String>?,
            seatAdapter: RecyclerView.Adapter<*>
        ) : ExtraHolder(binding.root, purchaseViewModel, fillAllWithFirst, missingInfo, seatAdapter) {
            private lateinit var seat: BMSeat

            override fun bind(seat: BMSeat) {
                this.seat = seat
                val extra = purchaseViewModel.reservation.value?.event?.extras!![adapterPosition]
                val items: MutableList<PurchaseExtrasItem> = arrayListOf()
                val values = extra.options?.split(",")?.toMutableList() ?: mutableListOf()

                values.add(0, "Selecciona una opción")

                values.forEach { name ->
                    items.add(PurchaseExtrasItem(name))
                }

                val adapter = PurchaseExtrasInputAdapter(binding.ttlMain.context, items)

                binding.ttlMain.hint = extra.name
                binding.autoCompleteTextView.hint = extra.name
                binding.autoCompleteTextView.isEnabled = seat.id == purchaseViewModel.reservation.value!!.seats.first().id || !fillAllWithFirst

                val initializedTxt = purchaseViewModel.extras[seat.id]?.get(extra.key) ?: ""
                binding.autoCompleteTextView.setText(initializedTxt)

                binding.autoCompleteTextView.setAdapter(adapter)
                // Stores the chosen option name for this seat and copies it to the other seats
                // while fill-all is on.
                binding.autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
                    adapter.updateFocus(position)
                    purchaseViewModel.extras[seat.id]!![extra.key] = items[position].name
                    if (fillAllWithFirst) {
                        (purchaseViewModel.extras.keys - seat.id).forEach {
                            purchaseViewModel.extras[it]!![extra.key] = items[position].name
                        }
                        seatAdapter.notifyItemRangeChanged(
                            1,
                            purchaseViewModel.reservation.value!!.seats.size - 1
                        )
                    }
                }

                // An empty field shows the placeholder. Passing false keeps setText from filtering
                // the dropdown list.
                if (binding.autoCompleteTextView.text.isNullOrEmpty()) {
                    binding.autoCompleteTextView.setText(values[0],false)
                }

                // This field only shows the required error, without taking focus or opening the
                // keyboard.
                val missing = missingInfo?.let { it.first == seat.id && it.second == extra.key } ?: false
                binding.ttlMain.error =
                    if (missing) binding.root.context.getString(com.sollezo.tickets.R.string.required_field) else null
            }
        }
    }

    /**
     * The factory takes no arguments, and all the data comes from the shared view models.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of this
         * fragment.
         *
         * @return A new instance of fragment SeatExtrasFragment.
         */
        @JvmStatic
        fun newInstance() = SeatExtrasFragment()
    }
}
