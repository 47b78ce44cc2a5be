/*
 * Lets the user edit their account name and email on an edge-to-edge screen. The view model's user
 * data fills both fields, and each text change rechecks both fields to enable or disable the save
 * button. Save shows a loader and calls updateUser with a success callback and an error callback.
 * The loader is dismissed in both callbacks, and only the error that matches a specific string
 * also opens an alert.
 */
package com.sollezo.core.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityBmEditAccountBinding
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

class BMEditAccountActivity: SollezoActivity() {

    /**
     * Resolved lazily through Koin, so the view model is created on first access in onCreate.
     */
    private val accountViewModel : AccountViewModel by viewModel()
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The intent carries no extras, so the screen's data comes only from the view model.
            context.startActivity(Intent(context, BMEditAccountActivity::class.java))
        }
    }

    private lateinit var binding: ActivityBmEditAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Configurar View
        binding = ActivityBmEditAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Content draws under the status bar, so the overlay below must be sized from the insets
        // to cover it.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val statusBarOverlay = binding.statusBarOverlay

        ViewCompat.setOnApplyWindowInsetsListener(binding.root)
        { _, insets ->

            // Obtener el tamaño del StatusBar
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            // Aplicar altura al overlay
            val params = statusBarOverlay.layoutParams
            params.height = statusBarHeight
            // Reassigning layoutParams makes the view request a new layout; changing the height
            // field alone would not.
            statusBarOverlay.layoutParams = params

            // Insets are returned unconsumed so the child views still receive them.
            insets
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        accountViewModel.user.nonNullObserve(this) {
            binding.tiName.setText(it.name)
            binding.tiEmail.setText(it.email)
        }

        binding.tiName.addOnTextChanged {
            val name = binding.tiName.text.toString()
            val email = binding.tiEmail.text.toString()

            binding.btnSave.isEnabled = name.length > 1 && email.length > 1 && validarEmail(email)
        }

        binding.tiEmail.addOnTextChanged {
            val name = binding.tiName.text.toString()
            val email = binding.tiEmail.text.toString()

            binding.btnSave.isEnabled = name.length > 1 && email.length > 1 && validarEmail(email)
        }

        binding.btnSave.setOnClickListener {
            val name = binding.tiName.text.toString()
            val email = binding.tiEmail.text.toString()

            val loaderDialog = LoadingScreen.getInstance(getString(R.string.updating_profile_changes))

            // A name of two spaces passes the enable check but is blank here, so tapping save does
            // nothing.
            if(name.isNotBlank() && email.isNotBlank()) {
                // Shown only when a request goes out, as only its answer closes it.
                loaderDialog.show(supportFragmentManager, "")
                accountViewModel.updateUser(name, email, {
                    loaderDialog.dismiss()
                    this.finish()
                }, { error ->
                    loaderDialog.dismiss()
                    bmDialogViewModel.onError(error)

                    // The error text must equal this string exactly, including the trailing space;
                    // any other error only goes to onError.
                    if(error == "HTTP 500 ") {
                        bmDialogViewModel.showAlert(
                            this,
                            DialogSettings(
                                DialogType.ALERT,
                                message = "Esta dirección de correo electrónico ya está siendo usada por otro usuario",
                                title = getString(R.string.fanid_modal_error_header),
                                false,
                                positiveButton = DialogButton(
                                    onClick = { this.finish() },
                                ),
                            )
                        )
                    }
                })
            }

        }
    }

    private fun validarEmail(email: String) : Boolean {
        // matches() requires the whole string to fit the pattern, so an address followed by extra
        // text fails.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
