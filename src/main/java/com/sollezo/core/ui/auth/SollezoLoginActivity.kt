package com.sollezo.core.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sollezo.core.R
import com.sollezo.core.auth.SollezoLoginManager
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.viewmodels.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Default Activity for Sollezo user login.
 *
 * This activity is the fallback implementation when no custom [SollezoLoginHandler]
 * is registered. It displays the standard Sollezo login screen using `SollezoLoginFragment`.
 *
 * This activity can be started in several ways:
 *
 * - Using [start] with an Activity reference
 * - Using [startFromFragment] with a Fragment reference
 *
 * The activity observes the user LiveData from [AccountViewModel].
 * When the user successfully logs in (LiveData with non-null User), the activity returns
 * [android.app.Activity.RESULT_OK] to the caller. If the activity is closed without a
 * successful login, [android.app.Activity.RESULT_CANCELED] is returned.
 *
 * ### Customization
 *
 * To customize the login experience, register a custom [SollezoLoginHandler]
 * with [SollezoLoginManager].
 *
 * ### Example Usage:
 *
 * ```kotlin
 * // Option 1: Start from Activity
 * class MainActivity : AppCompatActivity() {
 *     private fun openLogin() {
 *         SollezoLoginActivity.start(this)
 *     }
 *
 *     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
 *         super.onActivityResult(requestCode, resultCode, data)
 *         if (requestCode == SollezoLoginActivity.REQUEST_SOLLEZO_LOGIN &&
 *             resultCode == Activity.RESULT_OK
 *         ) {
 *             // User successfully logged in
 *         }
 *     }
 * }
 *
 * // Option 2: Start from Fragment
 * class HomeFragment : Fragment() {
 *     private fun openLogin() {
 *         SollezoLoginActivity.startFromFragment(this)
 *     }
 * }
 *
 * // Option 3: Use with Jetpack Compose
 * class ComposeActivity : ComponentActivity() {
 *     private val loginLauncher = registerForActivityResult(
 *         ActivityResultContracts.StartActivityForResult()
 *     ) { result ->
 *         if (result.resultCode == Activity.RESULT_OK) {
 *             // User logged in
 *         }
 *     }
 *
 *     private fun openLogin() {
 *         loginLauncher.launch(Intent(this, SollezoLoginActivity::class.java))
 *     }
 * }
 * ```
 *
 * @see SollezoLoginHandler
 * @see SollezoLoginFragment
 * @see AccountViewModel
 */
class SollezoLoginActivity : SollezoActivity() {

  /**
   * REQUEST_SOLLEZO_LOGIN is passed both to custom handlers and to the default activity, so
   * changing it changes the code every caller must match.
   */
  companion object {
    /**
     * Request code to identify the login activity result.
     *
     * Use this constant when starting the activity with [android.app.Activity.startActivityForResult]
     * or [androidx.fragment.app.Fragment.startActivityForResult] to identify the result.
     *
     * Example:
     * ```kotlin
     * startActivityForResult(
     *     Intent(this, SollezoLoginActivity::class.java),
     *     SollezoLoginActivity.REQUEST_SOLLEZO_LOGIN
     * )
     * ```
     */
    const val REQUEST_SOLLEZO_LOGIN = 1001

    private const val TAG = "SollezoLoginActivity"

    /**
     * Starts the Sollezo login flow from an Activity.
     *
     * This method respects any custom [SollezoLoginHandler] registered with
     * [SollezoLoginManager]. If a custom handler exists, it will be
     * used instead of launching this default activity.
     *
     * The result is returned via [android.app.Activity.onActivityResult] with request code
     * [REQUEST_SOLLEZO_LOGIN].
     *
     * @param callingActivity The Activity requesting the login flow.
     */
    fun start(callingActivity: FragmentActivity) {
      Log.d(TAG, "start() called from activity: ${callingActivity::class.java.simpleName}")
      // A null handler means none is registered, and the default activity below is used.
      val loginHandler = SollezoLoginManager.getLoginHandler()

      // A registered handler receives the same request code as the default path, so callers can
      // match REQUEST_SOLLEZO_LOGIN whichever path runs.
      if (loginHandler != null) {
        Log.d(TAG, "Using custom handler: ${loginHandler::class.java.simpleName}")
        // Use custom handler
        loginHandler.requestLogin(callingActivity, REQUEST_SOLLEZO_LOGIN)
      } else {
        // The result goes to the activity's onActivityResult, even when the flow was started from
        // a fragment through startFromFragment.
        Log.d(TAG, "No custom handler, using default SollezoLoginActivity")
        // Fallback to default login activity
        callingActivity.startActivityForResult(
          Intent(callingActivity, SollezoLoginActivity::class.java),
          REQUEST_SOLLEZO_LOGIN,
        )
      }
    }

    /**
     * Starts the Sollezo login flow from a Fragment.
     *
     * This is a convenience method that extracts the parent Activity from the Fragment
     * and delegates to [start].
     *
     * @param callingFragment The Fragment requesting the login flow.
     */
    fun startFromFragment(callingFragment: Fragment) {
      // A fragment not attached to an activity has a null activity here, so the call does nothing
      // and no login is started or reported.
      callingFragment.activity?.let { activity -> start(activity) }
    }
  }

  /**
   * ViewModel for retrieving the [com.sollezo.core.db.entity.BMUser] from the SDK.
   *
   * Resolved through Koin.
   */
  private val accountViewModel: AccountViewModel by viewModel()

  /**
   * Called when the activity is first created.
   *
   * Sets up the activity content view and loads the `SollezoLoginFragment`
   * with a back button enabled.
   *
   * Also sets up an observer on the user LiveData to automatically finish the activity
   * with [android.app.Activity.RESULT_OK] when the user successfully logs in.
   *
   * @param savedInstanceState Bundle containing the activity's previously saved state, if any.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Reaching here with a handler registered means the activity was launched directly, for
    // example with an explicit Intent, rather than through start().
    Log.d(TAG, "onCreate() - This should NOT be called if custom handler is set")

    // The layout must contain R.id.signInContainer, the target of the transaction below.
    setContentView(R.layout.activity_sign_in)

    // Only a first creation puts the login fragment in; on recreation the restored one stays.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .replace(
          R.id.signInContainer,
          SollezoLoginFragment.newInstance()
            .withArguments(
              "SHOW_BACK" to true
            )
        )
        .commit()
    }

    // Observe user LiveData - when it has a value (User), finish with RESULT_OK
    accountViewModel.user.nonNullObserve(this) {
      // The result has to be set before finish() to reach the caller; closing any other way leaves
      // the default RESULT_CANCELED.
      setResult(Activity.RESULT_OK)
      finish()
    }
  }
}
