package com.sollezo.core.ui.auth

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentSessionManagerBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.viewmodels.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment that manages which [Fragment] should be shown to the end-user depending on the
 * Session status.
 * The [AccountFragment] is shown if the user is logged in. Otherwise, the [SollezoLoginFragment]
 * is displayed, or the login flow is left to a registered custom login handler.
 */
class SessionManagerFragment : Fragment() {

  companion object {
    const val ARG_SHOW_TOOLBAR = "SHOW_TOOLBAR"
    private const val TAG = "SessionManagerFragment"

    @JvmStatic
    fun newInstance(showToolbar: Boolean = false) =
      SessionManagerFragment().withArguments(ARG_SHOW_TOOLBAR to showToolbar)
  }

  private var _binding: FragmentSessionManagerBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
   */
  private val binding get() = _binding!!

  private val viewModel: AccountViewModel by sharedViewModel()
  /**
   * False when the argument is missing.
   */
  private val showToolbar: Boolean by argument(ARG_SHOW_TOOLBAR, false)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentSessionManagerBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    Log.d(TAG, "========== onActivityCreated START ==========")
    Log.d(TAG, "Fragment instance: ${this.hashCode()}, Activity: ${activity?.javaClass?.simpleName}")

    // Let the ViewModel load user data when the SessionManagerFragment is shown.
    viewModel.getUserLogin(viewModel.publicKey) {}
    // The callbacks are empty; results are used only through the ViewModel state, such as the user
    // observed below.
    viewModel.getUserBalances {}
    viewModel.getUserCards {}

    binding.appBar.visibility = if (showToolbar) View.VISIBLE else View.GONE

    // Show AccountFragment if user is logged in, otherwise show appropriate login UI
    viewModel.user.observe(viewLifecycleOwner) { user ->
      Log.d(TAG, "---------- User Observer Triggered ----------")
      Log.d(TAG, "Fragment instance: ${this.hashCode()}")
      Log.d(TAG, "Activity: ${activity?.javaClass?.simpleName}")
      Log.d(TAG, "User state: ${if (user != null) "LOGGED IN (${user.name})" else "NOT LOGGED IN"}")

      val fragment: Fragment? = when {
        user != null -> {
          Log.d(TAG, "✅ User is logged in, showing AccountFragment")
          Log.d(TAG, "User details: name=${user.name}, email=${user.email}")
          AccountFragment.newInstance()
        }
        else -> {
          Log.d(TAG, "❌ User is NOT logged in - checking logout/deletion flag")

          // Check if custom handler is handling logout/deletion flow
          val isHandlingLogout = com.sollezo.core.auth.SollezoLoginManager.isHandlingLogoutOrDeletion()
          val hasCustomHandler = com.sollezo.core.auth.SollezoLoginManager.hasCustomHandler()

          Log.d(TAG, "Decision variables:")
          Log.d(TAG, "  - hasCustomHandler: $hasCustomHandler")
          Log.d(TAG, "  - isHandlingLogoutOrDeletion: $isHandlingLogout")

          // Block when custom handler exists AND it is handling logout/deletion
          if (hasCustomHandler && isHandlingLogout) {
            // Returning from the observer skips the transaction below, so the current child
            // fragment stays on screen.
            Log.d(TAG, "🔒 Custom handler is handling logout/deletion, not showing login")
            Log.d(TAG, "Returning early from observer - waiting for custom handler to complete navigation")
            return@observe
          }

          // Check if custom handler is registered but NOT handling logout/deletion
          // The user may be logging in - give time for observer to see user != null
          if (hasCustomHandler) {
            // Posting on the view ties the delayed check to it; when the view is already null,
            // nothing is scheduled.
            Log.d(TAG, "🔄 Custom handler detected but not in logout flow")
            Log.d(TAG, "User might be logging in - waiting 100ms before showing login to avoid race condition")

            // Defer activity stopping to give observer time to re-trigger with user data
            val postedBinding = _binding
            view?.postDelayed({
              // Skip when the view this check was posted for has been destroyed since.
              if (_binding !== postedBinding) return@postDelayed
              // The user is read again when the delay ends: if one arrived within the 100 ms, the
              // screen is left as is and login is not started.
              if (viewModel.user.value != null) {
                Log.d(TAG, "User loaded after delay, not showing login")
                return@postDelayed
              }

              Log.d(TAG, "User still null after delay, showing login")
              activity?.let { currentActivity ->
                // Try to launch via custom handler
                Log.d(TAG, "Starting SollezoLoginActivity from ${currentActivity::class.java.simpleName}")
                SollezoLoginActivity.start(currentActivity)

                // Stop current activity
                Log.d(TAG, "Finishing current activity")
                // The host is finished right after login is launched, so this fragment never waits
                // for the login result.
                currentActivity.finish()
              }
            }, 100) // Small delay to give observer time to re-trigger
            // Null means no transaction: the child shown before stays while the delayed check
            // runs.
            null
          } else {
            Log.d(TAG, "📋 No custom handler, showing default SollezoLoginFragment")
            SollezoLoginFragment.newInstance(showToolbar)
          }
        }
      }

      // Runs on every emission, so even a repeated logged-in value replaces the child with a new
      // instance.
      fragment?.let {
        childFragmentManager.beginTransaction()
          .replace(R.id.sessionManagerContainer, it)
          .commit()
      }
      Log.d(TAG, "---------- User Observer End ----------")
    }
    Log.d(TAG, "========== onActivityCreated END ==========")
  }

  override fun onDestroyView() {
    Log.d(TAG, "onDestroyView called on fragment instance: ${this.hashCode()}")
    super.onDestroyView()
    // Dropping the binding releases the destroyed view hierarchy; a pending delayed login check
    // sees the binding change and does nothing.
    _binding = null
    Log.d(TAG, "onDestroyView completed")
  }
}
