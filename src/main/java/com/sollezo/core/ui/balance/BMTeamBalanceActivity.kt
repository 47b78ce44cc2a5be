/*
 * Shows one team balance handed over as an intent extra: its name, its formatted total, and a list
 * of its transactions, plus a card that opens the scan screen for the same balance. Callers launch
 * it through start, which stores the BMTeamBalance under the key that the argument delegate reads
 * back. The adapter reads teamBalance.transactions directly, and BalanceMovementHolder turns each
 * transaction into a comment, a date, an order label, and a signed amount icon. The activity draws
 * edge to edge, so an insets listener sizes a status bar overlay view.
 */
package com.sollezo.core.ui.balance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityBmTeamBalanceBinding
import com.sollezo.core.databinding.ItemBmTeamBalanceMovementBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.models.BMTeamTransaction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class BMTeamBalanceActivity : AppCompatActivity() {

  private lateinit var binding: ActivityBmTeamBalanceBinding
  /**
   * Bound to the extra stored under ARG_TEAM_BALANCE, which start puts on the intent.
   */
  private val teamBalance by argument<BMTeamBalance>(ARG_TEAM_BALANCE)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityBmTeamBalanceBinding.inflate(layoutInflater)
    // Draw behind the status bar; the overlay view takes its height
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val statusBarSpace = binding.statusBarOverlay
    // On each insets dispatch the overlay height becomes the status bar's top inset. For example,
    // a 24px bar gives a 24px overlay. The insets are returned as they were, so child views still
    // receive them.
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
      val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
      statusBarSpace.updateLayoutParams<ViewGroup.LayoutParams> {
        height = systemBars.top
      }
      insets
    }
    setContentView(binding.root)
    binding.toolbar.apply {
      setNavigationOnClickListener {
        onBackPressedDispatcher.onBackPressed()
      }
    }
    binding.tvTitle.text = teamBalance.name
    // String.format without a locale uses the default one, so 1234.5 shows as "$1234.50", or as
    // "$1234,50" where the locale uses a comma decimal separator.
    binding.tvBalance.text = String.format("$%.2f", teamBalance.balance)
    binding.scanCard.setOnClickListener {
      BMTeamBalanceScanActivity.start(this, teamBalance)
    }
    // The item count and rows come straight from the transactions list, and nothing calls notify,
    // so the list is fixed once it is bound.
    binding.rvMovements.adapter = object : RecyclerView.Adapter<BalanceMovementHolder>() {
      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceMovementHolder {
        val binding = ItemBmTeamBalanceMovementBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        return BalanceMovementHolder(binding)
      }

      override fun getItemCount(): Int {
        return teamBalance.transactions.size
      }

      override fun onBindViewHolder(holder: BalanceMovementHolder, position: Int) {
        holder.bind(teamBalance.transactions[position])
      }
    }
  }

  companion object {
    private const val ARG_TEAM_BALANCE = "TEAM_BALANCE"

    @JvmStatic
    fun start(context: Context, balance: BMTeamBalance) {
      context.startActivity(
        Intent(context, BMTeamBalanceActivity::class.java)
          .putExtra(ARG_TEAM_BALANCE, balance)
      )
    }
  }

  inner class BalanceMovementHolder(
    private val binding: ItemBmTeamBalanceMovementBinding
  ) : RecyclerView.ViewHolder(binding.root) {
    private val accentColor: Int
    init {
      // Resolves the accent from the current theme once per holder, falling back to bm_colorAccent
      // when the theme leaves bm_accent_color unset. The TypedArray must be recycled only after
      // the colour is read.
      val array = itemView.context.theme.obtainStyledAttributes(
        R.styleable.SollezoCoreStyleAttributes
      )
      accentColor = array.getColor(
        R.styleable.SollezoCoreStyleAttributes_bm_accent_color,
        ContextCompat.getColor(itemView.context, R.color.bm_colorAccent)
      )
      array.recycle()
    }

    fun bind(movement: BMTeamTransaction) {
      binding.tvComment.text = movement.comment

      // createdAt is multiplied by 1000 because Date takes milliseconds, so the field is read as
      // seconds since the epoch.
      binding.tvDate.text = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault())
        .format(Date(movement.createdAt * 1000))

      // Because the holder is an inner class, getString here is the activity's method.
      binding.tvOrder.text = getString(R.string.movement_order_label, movement.id)

      // Only the magnitude is printed, and the sign is shown by the icon and tint. For example,
      // -12.5 shows "$12.50" with the remove icon in divider colour. An amount of exactly 0 also
      // takes the remove branch, since only amount > 0 counts as an addition.
      binding.tvAmount.text = String.format("$%.2f", abs(movement.amount))

      binding.ivAmount.setColorFilter(
        if (movement.amount > 0f) accentColor
        else ContextCompat.getColor(binding.root.context, R.color.bm_dividerColor)
      )
      binding.ivAmount.setImageResource(
        if (movement.amount > 0f) R.drawable.ic_bm_amount_add else R.drawable.ic_bm_amount_remove
      )
    }
  }
}
