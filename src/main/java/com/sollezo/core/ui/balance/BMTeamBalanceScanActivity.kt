/*
 * Shows the team wallet balance and a QR code that carries the signed-in user's public key so
 * another device can scan it. The balance comes from the extra that start attaches, and the user
 * comes from AccountViewModel's user stream. Each user delivered to the observer resets the name
 * and redraws the QR.
 */
package com.sollezo.core.ui.balance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.core.databinding.ActivityBmTeamBalanceScanBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.showBarcode
import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.viewmodels.AccountViewModel
import com.google.zxing.BarcodeFormat
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BMTeamBalanceScanActivity : AppCompatActivity() {

  private lateinit var binding: ActivityBmTeamBalanceScanBinding
  private val teamBalance by argument<BMTeamBalance>(ARG_TEAM_BALANCE)
  private val bmAccountViewModel by viewModel<AccountViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityBmTeamBalanceScanBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.toolbar.apply {
      setNavigationOnClickListener {
        onBackPressedDispatcher.onBackPressed()
      }
    }
    // The label text is fixed in Spanish. The amount uses the default locale's number format, as
    // on the balance screen.
    binding.tvBalance.text = String.format("Saldo en monedero: $%.2f", teamBalance.balance)
    // The observer is tied to this activity's lifecycle, so updates stop when it is destroyed.
    bmAccountViewModel.user.nonNullObserve(this) { user ->
      binding.tvUserName.text = user.name
      binding.ivQr.showBarcode(
        JSONObject().apply {
          put("publicKey", user.publicKey)
        }.toString(), BarcodeFormat.QR_CODE
      )
    }
  }

  companion object {
    private const val ARG_TEAM_BALANCE = "TEAM_BALANCE"

    @JvmStatic
    fun start(context: Context, balance: BMTeamBalance) {
      context.startActivity(
        Intent(context, BMTeamBalanceScanActivity::class.java)
          .putExtra(ARG_TEAM_BALANCE, balance)
      )
    }
  }
}
