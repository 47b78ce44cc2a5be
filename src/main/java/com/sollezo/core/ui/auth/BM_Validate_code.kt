/*
 * Verifies a six-digit code sent to a phone and completes sign-in. Intent extras supply the auth
 * token, phone and message type, and a 60-second countdown keeps the resend button locked until it
 * ends. A resend restarts the countdown and may replace the auth token. A submitted code is
 * checked with validateCode: a new account opens BMUpdateUserActivity, whose return ends the flow,
 * while an existing one loads the user by public key before finishing.
 */
package com.sollezo.core.ui.auth

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.sollezo.core.R
import com.sollezo.core.auth.SollezoLoginManager
import com.sollezo.core.databinding.ActivityBmValidateCodeBinding
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.dialogs.SollezoDialogFragment
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.DialogState
import com.sollezo.core.viewmodels.LoadingScreen
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel

class BM_Validate_code : AppCompatActivity() {

    private val accountViewModel by viewModel<AccountViewModel>()
    private val dialogViewModel by viewModel<SollezoDialogViewModel>()
    private val bmDialog by SollezoDialogFragment.lazyInstance()

    lateinit var binding: ActivityBmValidateCodeBinding
    private var auth: String = ""
    private var phone: String = ""
    private var typeMsg: String = ""
    /**
     * Kept so startTimer can cancel a running countdown and onDestroy can stop it.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBmValidateCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The shared dialog is shown only on LOADING when not already visible, so repeated LOADING
        // states do not show it twice.
        dialogViewModel.state.nonNullObserve(this) {
            if (it.dialogState == DialogState.LOADING && !bmDialog.isVisible) {
                bmDialog.show(
                    supportFragmentManager,
                    SollezoDialogFragment.TAG
                )
            }
        }

        // Missing extras fall back to empty strings.
        this.auth = intent?.extras?.getString("auth") ?: ""
        this.phone = intent?.extras?.getString("phone") ?: ""
        this.typeMsg = intent?.extras?.getString("typeMsg") ?: ""

        setupViews()
        startTimer()
    }


    private fun setupViews() {
        binding.tvPhone.text = phone
        with(binding) {
            pinView.addOnTextChanged {
                // Next is enabled only when exactly six characters are entered.
                btnNext.isEnabled = it.length == 6
            }

            btnResendCode.setOnClickListener {
                resendPhone()
            }
            btnNext.setOnClickListener {
                validate()
            }
        }
    }

    private fun startTimer() {
        binding.btnResendCode.isEnabled = false
        binding.btnResendCode.text = getString(R.string.resend_code_initial)
        binding.btnResendCode.setTextColor(getColor(R.color.bm_secondaryText))
        // Counts 60000 ms in 1000 ms ticks, so the button is relabelled about once a second.
        val timer = object: CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                // With 59000 ms left, minutes is 0 and seconds is 59; the modulo keeps seconds
                // within 0..59.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                binding.btnResendCode.text = getString(R.string.resend_code_timer,minutes,seconds)
            }

            override fun onFinish() {
                binding.btnResendCode.text = getString(R.string.resend_code_final)
                binding.btnResendCode.isEnabled = true
                binding.btnResendCode.setTextColor(getColor(R.color.bm_colorAccent))
            }
        }
        // Any earlier countdown is cancelled before the new one is stored, so only one timer
        // updates the button.
        this.timer?.cancel()
        timer.start()
        this.timer = timer
    }

    private fun resendPhone() {
        val loading = LoadingScreen.getInstance(getString(R.string.phone_send_code))
        loading.show(supportFragmentManager, "")
        accountViewModel.signInPhone(phone, typeMsg) { it ->
            loading.dismiss()
            // The countdown restarts whether the resend succeeded or failed.
            startTimer()
            binding.tvErro.text = ""
            it.response?.let {
                it.auth?.let {
                    // A returned auth replaces the old one, so the next validate call uses it.
                    this.auth = it
                }
            }
            it.error?.let {
                if (it.isNotEmpty()) {
                    binding.tvErro.text = it.toString()
                }
            }
        }
    }

    private fun setFragment(fragment: Fragment) {
        val supportFragmentManager = this.supportFragmentManager
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.replace(R.id.container, fragment)
        ft.commit()
    }

    private fun getUser(publicKey: String) {
        val loading =
            LoadingScreen.getInstance(getString(R.string.loging))
        loading.show(supportFragmentManager, "")
        accountViewModel.getUserLogin(publicKey) { it ->
            loading.dismiss()
            binding.tvErro.text = ""
            it.response?.also {
                // Any non-null response ends the flow.
                finishLoginFlow()
            }
            it.error?.let {
                if (it.isNotEmpty()) {
                    binding.tvErro.text = it.toString()
                }
            }
        }
    }

    private fun finishLoginFlow() {
        // RESULT_OK is set only when a custom handler is registered; otherwise the activity
        // finishes with its default result.
        if (SollezoLoginManager.hasCustomHandler()) {
            setResult(RESULT_OK)
        }
        finish()
    }

    private fun validate() {
        val pin: String = binding.pinView.text.toString()
        val loading = LoadingScreen.getInstance(getString(R.string.valid_code))
        loading.show(supportFragmentManager, "")
        // The phone number sent with the code comes from shared preferences, not from the phone
        // extra, and is empty if never stored.
        val prefs = getSharedPreferences("USER_LOGIN",MODE_PRIVATE)
        val phoneNumber = prefs.getString(
            "USER_LOGIN_PHONE_NUMBER",
            ""
        ) ?: ""
        // The callback result is destructured into response and error; the loading overlay is
        // dismissed before either is handled.
        accountViewModel.validateCode(auth, pin, phoneNumber) { (response, error) ->
            loading.dismiss()
            if (error == null) {
                binding.tvErro.text = ""
                response?.let {
                    // Only an explicit true counts as new; null is handled as an existing user.
                    if (it.isNew == true) {
                        val intent = Intent(this, BMUpdateUserActivity::class.java)
                            .putExtra("publicKey", it.publicKey)
                        startActivityForResult(intent, 80)
                    } else {
                        // A missing publicKey is passed as an empty string.
                        getUser(it.publicKey ?: "")
                    }
                }
                // The response can carry its own error message even when the outer error is null.
                response?.let {
                    if (it.error?.isNotEmpty() == true) {
                        binding.tvErro.text = it.error.toString()
                    }
                }
            } else {
                binding.tvErro.text = error.toString()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finishes on every returning result, whatever the request or result code, including
        // cancellation.
        finishLoginFlow()
    }

    override fun onDestroy() {
        // Stops the countdown so its callbacks do not write to the views after destruction.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
