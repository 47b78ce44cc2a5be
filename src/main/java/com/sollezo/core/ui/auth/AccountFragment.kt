/*
 * Shows the signed-in user's account screen: profile fields, a section list built from balances
 * and cards, an app version line, and actions to edit, open the fan ID screen, sign out and delete
 * the account. Data comes from AccountViewModel; each non-null user it emits fills the header and
 * triggers balance and card fetches, whose LiveData results feed the adapter. Sign-out and
 * deletion follow the same order: set the login manager's flag, show a loading dialog, call the
 * view model, then either finish locally and hand the activity to the login manager, or reset the
 * flag. The view binding is only usable between onCreateView and onDestroyView.
 */
package com.sollezo.core.ui.auth

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.sollezo.core.R
import com.sollezo.core.auth.SollezoLoginManager
import com.sollezo.core.databinding.AccountFragmentBinding
import com.sollezo.core.databinding.AlertConfirmationDeleteAccountBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.ui.dialogs.InputManager
import com.sollezo.core.ui.document.DocumentActivity
import com.sollezo.core.ui.profile.BMUserCardsActivity
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.core.viewmodels.UserOrdersViewModel

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [AccountFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
internal class AccountFragment : Fragment() {
    /**
     * newInstance stores showToolbar in the arguments under ARG_SHOW_TOOLBAR, and the showToolbar
     * delegate reads it back. With no argument given it defaults to true, so the app bar is shown.
     */
    companion object {
        private const val ARG_SHOW_TOOLBAR = "SHOW_TOOLBAR"
        fun newInstance(showToolbar: Boolean = true) = AccountFragment().withArguments(
            ARG_SHOW_TOOLBAR to showToolbar
        )
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the view
     * tree while its view is destroyed.
     */
    private var _binding: AccountFragmentBinding? = null

    /**
     * Both Koin view models are shared with the host activity, so other screens in that activity
     * see the same user, balances and dialog state.
     */
    private val bmDialogViewModel: SollezoDialogViewModel by sharedViewModel()
    private val viewModel: AccountViewModel by sharedViewModel()

    /**
     * Activity-scoped as well; it is used only to clear orders once logout or deletion succeeds.
     */
    private val ordersViewModel: UserOrdersViewModel by activityViewModels()

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = this._binding!!
    /**
     * Created once per fragment instance, so it outlives view recreation and is attached again to
     * each new RecyclerView in onActivityCreated.
     */
    private val accountAdapter: AccountAdapter by lazy { AccountAdapter() }
    private val showToolbar by argument<Boolean>(ARG_SHOW_TOOLBAR)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = AccountFragmentBinding.inflate(inflater, container, false)
        val constraint = binding.root
        return constraint
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, reading binding throws, so callbacks that can arrive later must not touch
        // it.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAppVersionAndCode()
    }

    /**
     * Reads two Koin properties and shows "build (version)" only when both are non-empty;
     * otherwise the view is hidden. For example, build "123" and version "2.1" give "123 (2.1)".
     * The variable named appVersion holds the build code and appName holds the version.
     */
    private fun setAppVersionAndCode() {
        val appVersion: String? = getKoin().getProperty("APPLICATION_BUILD_CODE")
        val appName: String? = getKoin().getProperty("APPLICATION_VERSION")
        // The TextView is looked up in the activity's layout, not through this fragment's binding.
        val tvAppName = requireActivity().findViewById<TextView>(R.id.tvAppVersionName)
        // let does not skip a null value here; the isNullOrEmpty checks cover null as well as
        // empty strings.
        appVersion.let { build ->
            if (!build.isNullOrEmpty() && !appName.isNullOrEmpty()) {
                tvAppName.visibility = View.VISIBLE
                tvAppName.text = "$build ($appName)"
            } else {
                tvAppName.visibility = View.GONE
            }
        }
    }

    /**
     * Runs after onViewCreated, so the version line is set before the toolbar, adapter and
     * listeners are wired.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.appBar.visibility = if (showToolbar) View.VISIBLE else View.GONE
        binding.rvAccountSections.adapter = accountAdapter
        binding.tvSignOut.setOnClickListener {
            sessionOut()
        }
        binding.ivEdit.setOnClickListener {
            BMEditAccountActivity.start(requireContext())
        }
        binding.llfanid.setOnClickListener {
            FanIdActivity.start(requireContext())
        }
        // Null users are ignored. For each non-null user, the header is filled with Spanish
        // fallbacks for a missing name or phone. Balances and cards are then requested with empty
        // callbacks, because their results arrive through the balances and cards LiveData.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            if (user == null) return@observe
            binding.tvId.text = String.format("ID: %s", user.id)
            binding.tvName.text = user.name ?: "Sin nombre"
            binding.tvEmail.text = user.email ?: ""
            binding.tvPhone.text = user.phone ?: "Sin Número"
            viewModel.getUserBalances {}
            viewModel.getUserCards {}
        }
        // The section list is built inside the cards observer, so it appears only once both
        // balances and cards have delivered a value. Order: an optional balance header, each
        // balance, the app name, terms, privacy, support, then an optional cards entry.
        // listOfNotNull drops the null header and cards entries. For example, no balances and no
        // cards give 4 items, while 2 balances and 1 card give 8.
        viewModel.balances.nonNullObserve(viewLifecycleOwner) { balances ->
            viewModel.cards.nonNullObserve(viewLifecycleOwner) { cards ->
                accountAdapter.setSections(
                    listOfNotNull(
                        // venue balances
                        if (balances.isEmpty()) null else getString(R.string.bm_account_venue_balance),
                        // balances
                        *balances.toTypedArray(),
                        getString(R.string.bm_app_name),
                        // Terms
                        AccountSection(getString(R.string.bm_terms_and_conditions)) {
                            // Terms and privacy open inside the app through openDocument, not in
                            // an external browser.
                            openDocument(
                                getString(R.string.bm_terms_and_conditions),
                                "https://docs.example/legal/Terminos_y_condiciones.pdf",
                            )
                        },
                        // Privacy
                        AccountSection(getString(R.string.bm_privacy_policy)) {
                            openDocument(
                                getString(R.string.bm_privacy_policy),
                                "https://organizers.example/privacidad.html",
                            )
                        },
                        // Support
                        AccountSection(getString(R.string.bm_support)) {
                            // Support is opened with ACTION_VIEW, so the system picks an app to
                            // handle the URL.
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        "https://help.example/ayuda",
                                    ),
                                ),
                            )
                        },
                        // Cards
                        if (cards.isEmpty()) {
                            // With no cards the entry is null, and listOfNotNull removes it from
                            // the list.
                            null
                        } else {
                            AccountSection(
                                getString(R.string.user_cards),
                            ) {
                                startActivity(
                                    Intent(
                                        activity,
                                        BMUserCardsActivity::class.java,
                                    ),
                                )
                            }
                        },
                    ),
                )
            }
        }
        // Delete does not act at once; it opens a confirmation dialog first.
        binding.tvDelete.setOnClickListener {
            alertCuestion()
        }
    }

    /**
     * Builds a confirmation dialog that cannot be cancelled. Its confirm button is enabled only
     * when the typed text equals the eliminar_hint string exactly, with no trimming and with case
     * counting. The returned Dialog is not used by the click listener.
     */
    private fun alertCuestion(): Dialog {
        val dialog = Dialog(requireContext())
        val bindingDialog = AlertConfirmationDeleteAccountBinding.inflate(layoutInflater)
        dialog.setContentView(bindingDialog.root)

        bindingDialog.No.setOnClickListener {
            dialog.dismiss()
        }

        bindingDialog.tieConfirmation.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    val inputText = s.toString()
                    val isMatch = inputText == getString(R.string.eliminar_hint)
                    // Re-evaluated on every edit, so removing one character after a match disables
                    // confirmation again.
                    bindingDialog.si.isEnabled = isMatch

                    // A match turns the confirm button red and the field outline to the success
                    // color. Any other text makes the button gray and the outline the error
                    // yellow.
                    if (isMatch) {
                        bindingDialog.si.backgroundTintList = ColorStateList.valueOf(Color.RED)
                        bindingDialog.si.strokeColor = ColorStateList.valueOf(Color.RED)
                        bindingDialog.tilConfirmation.boxStrokeColor = resources.getColor(R.color.bm_success)
                    } else {
                        bindingDialog.si.backgroundTintList =
                            ColorStateList.valueOf(resources.getColor(R.color.gray_buttons))
                        bindingDialog.si.strokeColor =
                            ColorStateList.valueOf(resources.getColor(R.color.gray_buttons))
                        bindingDialog.tilConfirmation.boxStrokeColor =
                            resources.getColor(R.color.yellow_error_account)
                    }
                }
            },
        )

        // The confirmation is dismissed before delete so it does not stay above the loading
        // screen.
        bindingDialog.si.setOnClickListener {
            dialog.dismiss()
            this.delete()
        }

        // Back and outside taps are both blocked, so the dialog closes only through its No or
        // confirm buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        return dialog
    }

    /**
     * Deletes the account on the server. Success is judged by response.response being non-null. On
     * success it dismisses the loading screen, signs out locally, clears orders and posts
     * handleAccountDeleted to the activity. On failure it resets the flag and dismisses the
     * loading screen.
     */
    fun delete() {
        android.util.Log.d("AccountFragment", "delete() called - starting account deletion flow")
        if (activity != null) {
            android.util.Log.d("AccountFragment", "Setting deletion flag BEFORE deleteAccount")
            // The flag is set before the request starts and is cleared only in the failure branch.
            SollezoLoginManager.setLogoutOrDeletionFlag(true)
        }

        // The loading screen goes into the parent fragment manager with an empty tag, and is later
        // dismissed only through this reference.
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.deleteAccount))
        loadingScreen.show(parentFragmentManager, "")
        // Looked up while attached: the answer may come once the login has taken this fragment's place.
        val ordersViewModel = ordersViewModel
        viewModel.deleteAccount { response ->
            if (response.response != null) {
                android.util.Log.d("AccountFragment", "Account deleted successfully, dismissing loading and calling handleAccountDeleted")
                // Dismiss loading screen safely
                dismissLoadingSafely(loadingScreen)

                // Sign out and clear orders
                viewModel.signOut()
                // Uses the reference captured above, not the delegate, because the fragment may no
                // longer be attached here.
                ordersViewModel.clearOrders()

                // If the fragment has been detached, activity is null and the login manager is not
                // notified. post runs the handler after the current callback returns.
                activity?.let { fragmentActivity ->
                    fragmentActivity.window.decorView.post {
                        android.util.Log.d("AccountFragment", "Calling handleAccountDeleted on activity: ${fragmentActivity.javaClass.simpleName}")
                        SollezoLoginManager.handleAccountDeleted(fragmentActivity)
                    }
                }
            } else {
                android.util.Log.d("AccountFragment", "Account deletion failed, dismissing loading and resetting flag")
                // If delete fails, reset the flag and dismiss loading
                SollezoLoginManager.setLogoutOrDeletionFlag(false)
                dismissLoadingSafely(loadingScreen)
            }
        }
    }

    /**
     * Logs out with the same flag, loading and result handling as delete, but calls
     * viewModel.signOut twice: once before the server request and again after the server confirms.
     */
    private fun sessionOut() {
        android.util.Log.d("AccountFragment", "sessionOut() called - starting logout flow")
        if (activity != null) {
            android.util.Log.d("AccountFragment", "Setting logout flag BEFORE signOut")
            SollezoLoginManager.setLogoutOrDeletionFlag(true)
        }

        // Looked up while attached: signOut lets the login take this fragment's place before the answer comes.
        val ordersViewModel = ordersViewModel
        viewModel.signOut()
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.sign_out))
        loadingScreen.show(parentFragmentManager, "")
        viewModel.sessionOut { response ->
            if (response.response != null) {
                android.util.Log.d("AccountFragment", "Logout successful, dismissing loading and calling handleLogout")
                // Dismiss loading screen safely
                dismissLoadingSafely(loadingScreen)

                // Called again after the server confirms, so local state is cleared even if
                // something repopulated it while the request was running.
                viewModel.signOut()
                ordersViewModel.clearOrders()

                activity?.let { fragmentActivity ->
                    fragmentActivity.window.decorView.post {
                        android.util.Log.d("AccountFragment", "Calling handleLogout on activity: ${fragmentActivity.javaClass.simpleName}")
                        // Deferred through the decor view, like the deletion path, so the login
                        // manager acts on the activity after this callback and the dialog
                        // dismissal have finished.
                        SollezoLoginManager.handleLogout(fragmentActivity)
                    }
                }
            } else {
                android.util.Log.d("AccountFragment", "Logout failed, dismissing loading and resetting flag")
                // If logout fails, reset the flag and dismiss loading
                SollezoLoginManager.setLogoutOrDeletionFlag(false)
                dismissLoadingSafely(loadingScreen)
            }
        }
    }

    private fun dismissLoadingSafely(loadingScreen: DialogFragment) {
        try {
            // The loading screen is dismissed through its own fragment manager, so this works
            // even after this fragment has been replaced. dismissAllowingStateLoss still works
            // after state is saved. Any exception is printed and swallowed.
            loadingScreen.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a cancelable loading message through the shared dialog view model, then reports the
     * outcome to it: onSuccess on success, or onError with the failure value.
     */
    private fun updateUser(name: String? = null, email: String? = null) {
        bmDialogViewModel.show("Updating user...", showLoading = true, isCancelable = true)
        viewModel.updateUser(
            name = name,
            email = email,
            onSuccess = {
                this.bmDialogViewModel.onSuccess()
            },
            onFailure = {
                this.bmDialogViewModel.onError(it)
            },
        )
    }

    /**
     * Builds an INPUT-type generic dialog in the child fragment manager. onSubmit receives the
     * text the user enters.
     */
    private fun showUpdateUserDialog(message: String, cancelable: Boolean, onSubmit: (String) -> Unit) {
        val dialog = BMGenericDialogFragment.newInstance(
            DialogSettings(
                type = DialogType.INPUT,
                message = message,
                cancelable = cancelable,
                inputManager = InputManager(onSubmit = onSubmit),
            ),
        )
        dialog.show(childFragmentManager, BMGenericDialogFragment.TAG)
    }

    /**
     * Passes the title and URL as the TITLE and DOCUMENT extras to DocumentActivity.
     */
    private fun openDocument(title: String, documentUrl: String) {
        startActivity(
            Intent(context, DocumentActivity::class.java).putExtra("TITLE", title)
                .putExtra("DOCUMENT", documentUrl),
        )
    }
}
