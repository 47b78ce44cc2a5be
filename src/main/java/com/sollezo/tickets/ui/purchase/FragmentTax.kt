/*
 * Collects and validates the buyer's invoicing tax data during the ticket purchase flow, then
 * saves it and moves the flow to its next purchase step. Saved records come from the account view
 * model into purchaseViewModel.taxData and are listed by the adapter. Tapping a record fills the
 * form through fillTaxInformation, while adding a new record clears the form instead. Every field
 * change runs validate, which publishes a PurchaseUIController whose button action creates a
 * record, updates one, or skips saving, depending on fieldsModified and idTax. The city list loads
 * from Firebase Remote Config, as inline JSON or as a URL to fetch, and the city text must match
 * one of its labels before the form can pass.
 */
package com.sollezo.tickets.ui.purchase

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.models.UserTax
import com.sollezo.core.models.UserTaxResponse
import com.sollezo.core.models.UserTaxUpdate
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentTaxBinding
import com.sollezo.tickets.datasources.ColombianCity
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentTax : Fragment() {

    private var _binding: FragmentTaxBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so asynchronous callbacks must check
     * _binding instead of using this getter.
     */
    private val binding get() = _binding !!

    /**
     * Koin's sharedViewModel scopes these to the host activity, so taxData, idTax, uiController
     * and purchaseStep are shared with the rest of the purchase flow.
     */
    private val purchaseViewModel : PurchaseViewModel by sharedViewModel()
    private val accountViewModel : AccountViewModel by sharedViewModel()
    private val dialogViewModel : SollezoDialogViewModel by sharedViewModel()

    private lateinit var taxIdentificationAdapter: TaxIdentificationAdapter

    private var errorDialog: Dialog?= null
    /**
     * While true, text and selection changes count as programmatic filling and do not set
     * fieldsModified.
     */
    private  var isInitializing = false
    /**
     * Decides the button action in validate: true means the form must be added or updated before
     * moving on, false means the shown saved record is used as it is.
     */
    private var fieldsModified = false

    /**
     * Server id of the record shown in the form; 0 means no saved record is loaded, so a save goes
     * through addTax, and any positive value sends it through updateTax.
     */
    private var idTax = 0

    private var regime : String = ""
    private var typePerson : String = ""
    private var typeId : String = "CC"
    private var address : String = ""
    private var selectedCityName: String = ""      // name de Municipality
    private var selectedDepartment: String = ""    // parentValue (Parent)
    private var selectedCityCode: String = ""      // code

    /**
     * Stays empty until Remote Config or its URL delivers parsed data; while it is empty no city
     * text can match, so validate keeps the button disabled.
     */
    private var colombianCities: List<ColombianCity> = emptyList()

    companion object {
        @JvmStatic
        fun newInstance() = FragmentTax()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTaxBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView must run before initSetup, because initSetup calls getUserTax, whose
        // callback can call newTax or initDateTax, and both use the lateinit adapter.
        initUI()
        setupRecyclerView()
        initSetup()
        setupAddNewButton()
        // Runs after initSetup has reset isInitializing to false, so updateUIForTypePerson here
        // also validates; the form starts as a natural person with identification type CC.
        typePerson = "PERSON_ENTITY"
        binding.tiTypePerson.setText(getOptionPersonLabel(typePerson))
        updateUIForTypePerson()
        binding.tiTypeID.setText("CC")
        loadColombianCitiesFromRemoteConfig()
    }

    fun setupTypeID(){
        // The identification type is derived from the person type in updateUIForTypePerson, so
        // tapping this field opens nothing.
        binding.tiTypeID.setOnClickListener {}
    }

    fun setupTypePerson(){
        val options = arrayOf(getString(R.string.legal_entity),getString(R.string.natural_person),getString(
            R.string.other_entity))
        // Codes are parallel to options by index: picking the second label stores "PERSON_ENTITY".
        // Reordering one array without the other stores the wrong code.
        val optionsCodes =arrayOf("LEGAL_ENTITY" ,  "PERSON_ENTITY",
            "OTHER_ENTITY")
        binding.tiTypePerson.setOnClickListener {
            val builder : AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.select_option))
            builder.setItems(options){dialog,which ->
                binding.tiTypePerson.setText(options [which])
                typePerson = optionsCodes[which]
                // Changing the person type also resets typeId to NIT or CC, replacing any type
                // loaded from a saved record.
                updateUIForTypePerson()
                if (!isInitializing) {
                    fieldsModified = true
                }
                validate()
            }
            builder.setNegativeButton(getString(R.string.cancel)
            ){dialog ,_->
                dialog.dismiss()
                validate()
            }

            builder.show()
        }

    }

    private fun updateUIForTypePerson() {
        // A legal entity has a single full name, so the last-name field is hidden and validate
        // skips it; every other person type, including an empty one, shows the field and uses CC.
        if (typePerson == "LEGAL_ENTITY") {
            binding.tilLast.visibility = View.GONE
            binding.tilName.hint = getString(R.string.name_full_hint)
            typeId = "NIT"
        } else {
            binding.tilLast.visibility = View.VISIBLE
            binding.tilName.hint = getString(R.string.name_hint)
            typeId = "CC"
        }
        binding.tiTypeID.setText(typeId)
        // Skipped during filling because fillTaxInformation calls validate itself once all fields
        // are set.
        if (!isInitializing) {
            validate()
        }
    }

    fun setupRegime() {
        val dataRegime = context?.resources?.getStringArray(R.array.regime_options)
        // Codes are parallel by index to R.array.regime_options; getOptionRegimeLabel relies on
        // the same order to map a stored code back to its label.
        val dataRegimes = arrayOf("COMMON_REGIME" , "SIMPLIFIED_REGIME" , "NATIONAL_CONSUMPTION_TAX" , "NOT_REPONSIBLE_FOR_CONSUMPTION" , "INC_IVA_RESPONSIBLE" , "SPECIAL_REGIME")
        binding.tiRegime.setOnClickListener {
            val builder : AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.select_option))
            builder.setItems(dataRegime) { dialog, which ->
                val selectedOption = dataRegime?.get(which) ?: ""
                binding.tiRegime.setText(selectedOption)
                regime = dataRegimes[which]
                if (!isInitializing) {
                    fieldsModified = true
                }
                validate()
            }
            builder.setNegativeButton(getString(R.string.cancel)){dialog, _->
                dialog.dismiss()
                validate()
            }
            builder.show()

        }
    }

    fun initSetup(){
        // getUserTax's callback is not guaranteed to run before the flag is reset below, so
        // fillTaxInformation and newTax set the flag and fieldsModified themselves.
        isInitializing = true

        // Each change to name, last name, number or address counts as a user edit and revalidates,
        // unless the form is being filled programmatically.
        binding.tiName.addOnTextChanged {
            if (!isInitializing) {
                fieldsModified = true
                validate()
            }
        }

        binding.tiLast.addOnTextChanged {
            if (!isInitializing) {
                fieldsModified = true
                validate()
            }
        }

        binding.tiNumber.addOnTextChanged {
            if (!isInitializing) {
                fieldsModified = true
                validate()
            }
        }

        binding.tiAddress.addOnTextChanged {
            if (!isInitializing) {
                fieldsModified = true
                validate()
            }
        }

        setupTypeID()
        setupTypePerson()
        setupRegime()
        getUserTax()

        isInitializing = false
    }

    private fun setupAddNewButton() {
        binding.tvAddNew.setOnClickListener {
            clearFields()
            // After clearFields, idTax is 0, and fieldsModified is forced true here, so the button
            // action will call addTax.
            fieldsModified = true
            taxIdentificationAdapter.setAddingNew(true)
            binding.tilNumber.visibility = View.VISIBLE
            validate()
        }
    }

    private fun clearFields() {
        binding.tiName.setText("")
        binding.tiLast.setText("")
        binding.tiNumber.setText("")
        binding.tiTypePerson.setText("")
        binding.tiTypeID.setText("")
        binding.tiRegime.setText("")
        binding.tiAddress.setText("")
        binding.tiCity.setText("")

        address = ""
        selectedCityName = ""
        selectedDepartment = ""
        selectedCityCode = ""
        regime = ""
        typePerson = ""
        typeId = ""
        // With idTax at 0, the next save from this form creates a record rather than updating the
        // one shown before.
        idTax = 0

        // Reset to default and show number field
        taxIdentificationAdapter.setAddingNew(false)
        binding.tilNumber.visibility = View.VISIBLE
    }

    /**
     * Reads the current fields, checks each against its rule, resolves the city text to a
     * ColombianCity and publishes the bottom-bar state. Besides uiController it also rewrites
     * address and the selected city fields, which addTax and updateTax later read.
     */
    fun validate(){
        val f_name = binding.tiName.text.toString().trim()
        val l_name = binding.tiLast.text.toString().trim()
        val number = binding.tiNumber.text.toString().trim()
        val typeIDText = typeId
        val addressText = binding.tiAddress.text.toString().trim()
        val addressAutocomplete = binding.tiCity.text.toString().trim()

        // Letters, Spanish accented vowels, ñ and whitespace, 2 to 50 characters after trimming:
        // "Ana María" passes, while "A" or "Ana2" fails.
        val isValidName = f_name.matches(Regex("^[a-zA-ZáéíóúÁÉÍÓÚñÑ\\s]{2,50}$"))
        val isValidLastName = if (typePerson == "LEGAL_ENTITY") true else l_name.matches(Regex("^[a-zA-ZáéíóúÁÉÍÓÚñÑ\\s]{2,50}$"))
        // Digits only, 5 to 12 of them: "12345" passes, while "1234" and "12.345" fail.
        val isValidNumber = number.matches(Regex("^\\d{5,12}$"))
        val isValidTypeID = typeIDText.isNotEmpty()
        val isValidTypePerson = typePerson.isNotEmpty()
        val isValidRegime = regime.isNotEmpty()
        // Letters, digits, accented vowels, ñ, '#', '-' and spaces, 5 to 100 characters; a dot or
        // comma anywhere makes the address invalid.
        val isValidAddress = addressText.matches(Regex("^[a-zA-Z0-9áéíóúÁÉÍÓÚñÑ#\\-\\s]{5,100}$"))
        // Matching is exact on the same "value (parentValue)" label the dropdown shows: a city
        // with value A and parentValue B matches only the text "A (B)", so typing "A" alone leaves
        // the city invalid.
        val matchedCity = colombianCities.firstOrNull {
            val label = "${it.value} (${it.parentValue})"
            label == addressAutocomplete
        }
        val isValidCity = matchedCity != null
        if (matchedCity != null) {
            selectedCityName = matchedCity.value
            selectedDepartment = matchedCity.parentValue
            selectedCityCode = matchedCity.code
        } else {
            selectedCityName = ""
            selectedDepartment = ""
            selectedCityCode = ""
        }
        // Stored on every call, so addTax and updateTax send the trimmed address from the latest
        // validation.
        address = addressText

        val isValid = isValidName && isValidLastName && isValidTypeID && isValidTypePerson &&
                isValidRegime && isValidAddress && isValidCity &&
                (if (binding.tilNumber.visibility != View.GONE) isValidNumber else true)

        if (isValid) {
            // Example: selecting saved record id 7 leaves fieldsModified false, so the button just
            // advances. Editing its name sets fieldsModified, so the same button calls updateTax.
            // After Add new, idTax is 0, so it calls addTax.
            purchaseViewModel.uiController.value = PurchaseUIController(
                buttonAction = {
                    if (fieldsModified && idTax == 0) {
                        addTax()
                    } else if (fieldsModified && idTax > 0) {
                        updateTax()
                    } else {
                        setReservation()
                    }
                },
                buttonEnabled = true,
                bottomBarVisible = true
            )
        } else {
            purchaseViewModel.uiController.value = PurchaseUIController(buttonEnabled = false, bottomBarVisible = false)
        }
    }

    // ================= Alta / Actualización de datos fiscales =================
    fun addTax() {
        // Name, last name and number are sent untrimmed, while the address sent is the trimmed
        // value stored by validate.
        val name = binding.tiName.text.toString()
        val last = binding.tiLast.text.toString()
        val number = binding.tiNumber.text.toString()
        val tax = UserTax(
            identityID = number,
            kindOfPerson = typePerson,
            regime = regime,
            identityType = typeId,
            firstName = name,
            lastName = last,
            publicKey = accountViewModel.publicKey,
            address = address,
            city = selectedCityName,
            department = selectedDepartment
        )

        // The loading dialog stays up until one of the callbacks below dismisses it.
        val loadingScreen = LoadingScreen.getInstance(getString(com.sollezo.core.R.string.updating_profile_changes))
        loadingScreen.show(parentFragmentManager, "")

        // On success the new record is appended to taxData locally with id 0 instead of reloading
        // the list. purchaseViewModel.idTax becomes the identification number, which initDateTax
        // uses to reselect the record.
        accountViewModel.saveUserTax(
            tax,
            onSuccess = {
                loadingScreen.dismiss()
                purchaseViewModel.idTax = number
                val newTaxResponse = UserTaxResponse(
                    id = 0,
                    first_name = name,
                    last_name = last,
                    identityID = number,
                    identity_type = typeId,
                    country = null,
                    invoice_providerID = null,
                    kind_of_person = typePerson,
                    regime = regime,
                    address = address,
                    city = selectedCityName,
                    department = selectedDepartment
                )
                val updated = purchaseViewModel.taxData + newTaxResponse
                purchaseViewModel.taxData = updated
                setReservation()
            },
            onError = {
                loadingScreen.dismiss()
                dialogViewModel.show(it, false, false)
            })
    }

    fun updateTax() {
        val name = binding.tiName.text.toString()
        val last = binding.tiLast.text.toString()
        val number = binding.tiNumber.text.toString()
        // Same fields as addTax plus the server id from idTax, which fillTaxInformation set when
        // the record was chosen.
        val updatePayload = UserTaxUpdate(
            id = idTax,
            identityID = number,
            kindOfPerson = typePerson,
            regime = regime,
            identityType = typeId,
            firstName = name,
            lastName = last,
            publicKey = accountViewModel.publicKey,
            address = address,
            city = selectedCityName,
            department = selectedDepartment
        )
        val loadingScreen = LoadingScreen.getInstance(getString(com.sollezo.core.R.string.updating_profile_changes))
        loadingScreen.show(parentFragmentManager, "")

        // On success the cached list is patched: the entry whose id equals idTax is replaced by a
        // response built from the submitted values, and other entries are kept.
        accountViewModel.updateUserTax(updatePayload, onSuccess = {
            loadingScreen.dismiss()
            purchaseViewModel.idTax = number
            val updatedResponse = UserTaxResponse(
                id = idTax,
                first_name = name,
                last_name = last,
                identityID = number,
                identity_type = typeId,
                country = null,
                invoice_providerID = null,
                kind_of_person = typePerson,
                regime = regime,
                address = address,
                city = selectedCityName,
                department = selectedDepartment
            )
            val updatedList = purchaseViewModel.taxData.map { if (it.id == idTax) updatedResponse else it }
            purchaseViewModel.taxData = updatedList
            setReservation()
        }, onError = {
            loadingScreen.dismiss()
            dialogViewModel.show(it, false, false)
        })
    }

    // ================= Obtención inicial =================
    fun getUserTax() {
        // Dismissed only inside the getUserTax callback, so it stays visible until a user is
        // observed and the request returns.
        val loading = LoadingScreen.getInstance(getString(R.string.loading))
        loading.show(parentFragmentManager, "")

        // The request waits for a user to be observed; the lambda reads user.value again, and a
        // null user or id becomes 0.
        accountViewModel.user.nonNullObserve(viewLifecycleOwner) {
            val user = accountViewModel.user.value
            val result = user?.id ?: 0
            accountViewModel.getUserTax(accountViewModel.publicKey, result.toInt()) {
                loading.dismiss()
                // A null response keeps whatever taxData already holds, so records cached earlier
                // in the flow are still shown; an empty list in either branch opens the new-record
                // form.
                if (it.response != null) {
                    purchaseViewModel.taxData = it.response?.taxData ?: listOf()
                    if (purchaseViewModel.taxData.isEmpty()) newTax() else initDateTax()
                } else {
                    if (purchaseViewModel.taxData.isEmpty()) {
                        taxIdentificationAdapter.setItems(emptyList())
                        newTax()
                    } else {
                        initDateTax()
                    }
                }
                // Runs after either branch, so the bottom bar matches the filled or cleared form.
                validate()
            }
        }
    }

    private fun loadColombianCitiesFromRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        // A zero minimum fetch interval makes each call request fresh values instead of reusing a
        // recently fetched copy.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = 0 })
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            // The listener can fire after the view is destroyed; returning here avoids touching
            // the cleared binding.
            if (_binding == null) return@addOnCompleteListener
            android.util.Log.d("FragmentTax", "RC fetchAndActivate success=${it.isSuccessful}")
            // Tomar el blob JSON desde el param 'colombian_cities_json'
            val jsonFromRc = remoteConfig.getString("colombian_cities_json")
            android.util.Log.d("FragmentTax", "RC value (first 60): ${jsonFromRc.take(60)}")

            // A blank value leaves colombianCities unchanged, so no city can be matched and the
            // form cannot become valid.
            if (jsonFromRc.isBlank()) {
                android.util.Log.w("FragmentTax", "Remote Config param 'colombian_cities_json' vacío")
                return@addOnCompleteListener
            }

            // The parameter may hold a URL to the JSON instead of the JSON itself
            if (jsonFromRc.startsWith("http", true)) {
                downloadCitiesFromUrl(jsonFromRc)
                return@addOnCompleteListener
            }

            parseAndApplyCities(jsonFromRc)
        }
    }

    /**
     * Downloads the cities JSON from the given URL and applies it on the main thread.
     */
    private fun downloadCitiesFromUrl(urlStr: String) {
        // Runs on the IO dispatcher in the view lifecycle scope, so the network read is off the
        // main thread and the job is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL(urlStr)
                val conn = (url.openConnection() as HttpURLConnection).apply {
                    // Both timeouts are 10 seconds; a slow or failing request ends in the catch
                    // below and leaves the city list as it was.
                    connectTimeout = 10_000
                    readTimeout = 10_000
                    requestMethod = "GET"
                }
                conn.inputStream.use { stream ->
                    val body = BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { it.readText() }
                    // Parsing switches back to Main because it sets the adapter and calls
                    // validate, which touch views.
                    withContext(Dispatchers.Main) { parseAndApplyCities(body) }
                }
            } catch (_: Exception) {
                // Fallback silencioso
            }
        }
    }

    /**
     * Replaces colombianCities only when Gson succeeds; a parse error is logged, and the previous
     * list, adapter and validation state stay as they were.
     */
    internal fun parseAndApplyCities(jsonString: String) {
        try {
            // The TypeToken carries the List<ColombianCity> element type, which a plain class
            // argument would lose to erasure.
            val type = object : TypeToken<List<ColombianCity>>() {}.type
            colombianCities = Gson().fromJson<List<ColombianCity>>(jsonString, type)
            android.util.Log.d("FragmentTax", "Cities parsed: ${colombianCities.size}")
            if (colombianCities.isNotEmpty()) {
                android.util.Log.d("FragmentTax", "First city: ${colombianCities.first().value} (${colombianCities.first().parentValue})")
            }
            // The dropdown is rebuilt and validate reruns, so text already in the city field, for
            // example from a saved record, becomes valid once its label exists.
            setupCityAutocomplete()
            validate()
        } catch (e: Exception) {
            android.util.Log.e("FragmentTax", "Error parseando JSON cities: ${e.message}")
        }
    }

    private fun setupCityAutocomplete() {
        val options = colombianCities.map { "${it.value} (${it.parentValue})" }
        android.util.Log.d("FragmentTax", "Autocomplete list size: ${options.size}")
        android.util.Log.d("FragmentTax", "Sample cities: ${options.take(5)}")
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            options
        )
        binding.tiCity.setAdapter(adapter)
        // A threshold of 1 shows suggestions after the first typed character.
        binding.tiCity.threshold = 1

        binding.tiCity.setOnItemClickListener { _, _, position, _ ->
            val label = adapter.getItem(position)
            // The tapped label is mapped back to its city by the same label format that validate
            // uses.
            val selected = colombianCities.firstOrNull { "${it.value} (${it.parentValue})" == label }
            selectedCityName = selected?.value ?: ""
            selectedDepartment = selected?.parentValue ?: ""
            selectedCityCode = selected?.code ?: ""
            if (!isInitializing) fieldsModified = true
            validate()
        }

        binding.tiCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Any text that is not an exact label clears the selected city, and every change
            // counts as a user edit unless filling is in progress.
            override fun afterTextChanged(s: Editable?) {
                val txt = s?.toString() ?: ""
                val selected = colombianCities.firstOrNull { "${it.value} (${it.parentValue})" == txt }
                if (selected == null) {
                    selectedCityName = ""
                    selectedDepartment = ""
                    selectedCityCode = ""
                }
                if (!isInitializing) fieldsModified = true
                validate()
            }
        })
    }

    /**
     * Shows the saved records and fills the form from the one whose identification number equals
     * purchaseViewModel.idTax, the one last used in this flow.
     */
    fun initDateTax(){
        taxIdentificationAdapter.setItems(purchaseViewModel.taxData)
        val index = purchaseViewModel.taxData.firstOrNull { it.identityID == purchaseViewModel.idTax}
        binding.tvAddNew.visibility = View.VISIBLE
        if (index != null) {
            val position = purchaseViewModel.taxData.indexOf(index)
            taxIdentificationAdapter.setSelectedPosition(position)
            fillTaxInformation(index)
        } else {// Si no, seleccionar el primero
            // When nothing matches, the first record fills the form, but the adapter's selected
            // position is not set here.
            purchaseViewModel.taxData.firstOrNull()?.let { fillTaxInformation(it) }
        }
    }
    
    fun newTax(){
        // clearFields empties the type fields, so the person type is set again afterwards;
        // updateUIForTypePerson then sets typeId to CC.
        clearFields()
        typePerson = "PERSON_ENTITY"
        binding.tiTypePerson.setText(getOptionPersonLabel(typePerson))
        updateUIForTypePerson()
        fieldsModified = true
        taxIdentificationAdapter.setAddingNew(true)
        binding.tilNumber.visibility = View.VISIBLE
        validate()
    }

    private fun initUI(){
        errorDialog = Dialog(requireContext(), com.sollezo.core.R.style.TransparentDialogTheme)
    }

    private fun setupRecyclerView() {
        // Tapping a saved record refills the form from it, which also hides the number field and
        // resets fieldsModified.
        taxIdentificationAdapter = TaxIdentificationAdapter { selectedTax: UserTaxResponse ->
            fillTaxInformation(selectedTax)
        }
        binding.rvIdentifications.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = taxIdentificationAdapter
        }
    }

    private fun fillTaxInformation(taxResponse: UserTaxResponse) {// Llenar campos con datos del NIT seleccionado
        // The flag is raised so the setText calls below do not count as edits; fieldsModified is
        // reset so an untouched saved record advances without saving.
        fieldsModified = false
        isInitializing = true

        binding.tiName.setText(taxResponse.first_name ?: "")
        binding.tiLast.setText(taxResponse.last_name ?: "")
        binding.tiNumber.setText(taxResponse.identityID ?: "")
        typeId = taxResponse.identity_type ?: "CC"
        binding.tiTypeID.setText(typeId )

        idTax = taxResponse.id?:0
        // The view model keeps the identification number, not the server id, and initDateTax uses
        // it to reselect this record.
        purchaseViewModel.idTax = taxResponse.identityID

        binding.tiRegime.setText(getOptionRegimeLabel(taxResponse.regime?:""))
        binding.tiTypePerson.setText(getOptionPersonLabel(taxResponse.kind_of_person?:""))

        regime = taxResponse.regime?:""
        typePerson = taxResponse.kind_of_person?:""

        binding.tiAddress.setText(taxResponse.address?:"")
        val autocompleteValue = taxResponse.city?:""
        val department = taxResponse.department?:""
        // Only a record with both city and department gets the "city (department)" label;
        // otherwise the field is left empty and validate fails the city.
        binding.tiCity.setText(
            if (autocompleteValue.isNotEmpty() && department.isNotEmpty()) "$autocompleteValue ($department)" else ""
        )
        // selectedCityCode is not set here; the validate call at the end fills it from the matched
        // city.
        selectedCityName = autocompleteValue
        selectedDepartment = department
        // Runs while isInitializing is true, so it does not validate, but it replaces the record's
        // identity_type with NIT or CC derived from the person type.
        updateUIForTypePerson()
        // Hidden after updateUIForTypePerson, so a saved record's number cannot be changed and
        // validate skips its format.
        binding.tilNumber.visibility = View.GONE

        isInitializing = false
        validate()
    }

    fun getOptionRegimeLabel(value: String): String? {
        val labels = context?.resources?.getStringArray(R.array.regime_options)
        val codes = arrayOf("COMMON_REGIME" , "SIMPLIFIED_REGIME" , "NATIONAL_CONSUMPTION_TAX" , "NOT_REPONSIBLE_FOR_CONSUMPTION" , "INC_IVA_RESPONSIBLE" , "SPECIAL_REGIME")
        // Returns the label at the code's index, or null for an unknown code or a missing context;
        // "SIMPLIFIED_REGIME" yields the second entry of R.array.regime_options.
        val index = codes.indexOf(value)
        return if (index != -1 && labels != null) labels[index] else null
    }

    fun getOptionPersonLabel(value: String) : String?{
       // Unknown or empty codes map to null.
       return  mapOf(
            "LEGAL_ENTITY" to getString(R.string.legal_entity),
            "PERSON_ENTITY" to getString(R.string.natural_person),
            "OTHER_ENTITY" to getString(R.string.other_entity),
        )[value]

    }

    private fun setReservation() {
        // Checks in order: event extra features first, then extras, otherwise the transaction
        // providers step; a missing reservation or event falls through to TransactionProviders.
        purchaseViewModel.purchaseStep.value = when {
            !(purchaseViewModel.reservation.value?.event?.extraFeatures
                .isNullOrEmpty()) -> PurchaseStep.Complements

            !(purchaseViewModel.reservation.value?.event?.extras.isNullOrEmpty()) -> PurchaseStep.Extras

            else -> PurchaseStep.TransactionProviders
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view; callbacks that outlive the
        // view check _binding before using it.
        _binding = null
    }
}
