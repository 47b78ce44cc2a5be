/*
 * Collects a name and email, enables the submit button only while both pass validation, and sends
 * them with a public key from the launching intent through AccountViewModel.updateUserLogin. While
 * the request runs, a LoadingScreen dialog is shown, and its callback either finishes the activity
 * or shows a generic error toast. A separate observer on the dialog view model shows a shared
 * dialog fragment whenever its state becomes LOADING.
 */
package com.sollezo.core.ui.auth

import android.os.Bundle
import android.util.Patterns
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.core.R
import com.sollezo.core.auth.SollezoLoginManager
import com.sollezo.core.databinding.ActivityBmupdateUserBinding
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.dialogs.SollezoDialogFragment
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.DialogState
import com.sollezo.core.viewmodels.LoadingScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

class BMUpdateUserActivity : AppCompatActivity() {
    private val accountViewModel: AccountViewModel by viewModel()
    private val dialogViewModel: SollezoDialogViewModel by viewModel()
    private val bmDialog: SollezoDialogFragment by SollezoDialogFragment.lazyInstance()

    private lateinit var binding: ActivityBmupdateUserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBmupdateUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dialogViewModel.state.nonNullObserve(this) { dialogHandler ->
            if (dialogHandler.dialogState == DialogState.LOADING) {
                // The isVisible check stops repeated LOADING emissions from showing the fragment
                // again while it is already on screen.
                if (!bmDialog.isVisible) bmDialog.show(supportFragmentManager, SollezoDialogFragment.TAG)
            }
        }

        binding.tiName.addOnTextChanged {
            val name = binding.tiName.text.toString()
            val email = binding.tiEmail.text.toString()
            binding.btnNextLogin.isEnabled = name.length > 1 && email.length > 1 && validateEmail(email)
        }

        binding.tiEmail.addOnTextChanged {
            val name = binding.tiName.text.toString()
            val email = binding.tiEmail.text.toString()
            binding.btnNextLogin.isEnabled = name.length > 1 && email.length > 1 && validateEmail(email)
        }

        binding.btnNextLogin.setOnClickListener {
            sendData()
        }
    }

    private fun validateEmail(email: String): Boolean {
        // matches() requires the whole string to fit the platform email pattern, so a valid
        // address with extra text around it is rejected.
        val emailPattern = Patterns.EMAIL_ADDRESS
        return emailPattern.matcher(email).matches()
    }

    private fun sendData() {
        val name = binding.tiName.text.toString()
        val email = binding.tiEmail.text.toString()
        // A missing extra is sent as an empty string rather than blocking the request.
        val publicKey = intent.extras?.getString("publicKey") ?: ""
        val dialogFragment = LoadingScreen.getInstance(getString(R.string.saveuser))
        dialogFragment.show(supportFragmentManager, "")

        accountViewModel.updateUserLogin(
            name,
            email,
            publicKey
        ) { responseHandler ->
            val response = responseHandler.response
            // The loading screen always closes; only a non-null response ends the flow.
            dialogFragment.dismiss()
            if (response != null) {
                println(response)
                finishLoginFlow()
            } else {
                Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun finishLoginFlow() {
        // Without a custom handler no result is set, so the caller receives the default
        // RESULT_CANCELED even after a successful update.
        if (SollezoLoginManager.hasCustomHandler()) {
            setResult(RESULT_OK)
        }
        finish()
    }

}
