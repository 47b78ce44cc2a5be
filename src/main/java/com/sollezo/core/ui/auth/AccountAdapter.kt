/*
 * Renders a mixed account list in a RecyclerView, where the runtime type of each element decides
 * its row. A String is a header, an AccountSection is a tappable menu entry, and a BMTeamBalance
 * is a team balance row that opens its detail screen. getItemViewType maps each element to a view
 * type, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the element
 * back to the type its holder expects. setSections replaces the whole list at once.
 */
package com.sollezo.core.ui.auth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.databinding.ItemBmAccountHeaderBinding
import com.sollezo.core.databinding.ItemBmAccountSectionBinding
import com.sollezo.core.databinding.ItemBmAccountTeamBalanceBinding
import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.ui.balance.BMTeamBalanceActivity

class AccountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val items = mutableListOf<Any>()

  fun setSections(sections: List<Any>) {
    items.clear()
    items.addAll(sections)
    // notifyDataSetChanged redraws every row, which matches the wholesale replacement above.
    notifyDataSetChanged()
  }

  companion object {
    private const val VIEW_TYPE_HEADER = 0
    private const val VIEW_TYPE_SECTION = 1
    private const val VIEW_TYPE_TEAM_BALANCE = 2
  }

  override fun getItemViewType(position: Int): Int {
    val item = items[position]
    // Any other element type throws here, so callers must pass only these three types to
    // setSections.
    return when (item) {
      is String -> VIEW_TYPE_HEADER
      is AccountSection -> VIEW_TYPE_SECTION
      is BMTeamBalance -> VIEW_TYPE_TEAM_BALANCE // Handle BMTeamBalance
      else -> throw IllegalStateException("View type not implemented for object of type: ${items[position]::class.java}")
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      VIEW_TYPE_HEADER -> {
        val view = ItemBmAccountHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        AccountHeaderHolder(view)
      }
      VIEW_TYPE_SECTION -> {
        val view = ItemBmAccountSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        AccountSectionHolder(view)
      }
      VIEW_TYPE_TEAM_BALANCE -> { // Vista para BMTeamBalance
        val view = ItemBmAccountTeamBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        AccountTeamBalanceHolder(view)
      }
      else -> throw IllegalStateException("Holder not implemented for view type")
    }
  }

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = items[position]
    // Each cast succeeds because the holder was created for the view type derived from this same
    // element.
    when (holder) {
      is AccountHeaderHolder -> holder.bind(item as String)
      is AccountSectionHolder -> holder.bind(item as AccountSection)
      is AccountTeamBalanceHolder -> holder.bind(item as BMTeamBalance)
    }
  }

  class AccountHeaderHolder(private val binding: ItemBmAccountHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(header: String) {
      binding.tvHeader.text = header
    }
  }

  class AccountSectionHolder(private val binding: ItemBmAccountSectionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(accountSection: AccountSection) {
      binding.tvSection.text = accountSection.name
      // The listener is reset on every bind, so a recycled row always calls the onClick of the
      // section it now shows.
      binding.root.setOnClickListener {
        accountSection.onClick()
      }
    }
  }

  class AccountTeamBalanceHolder(private val binding: ItemBmAccountTeamBalanceBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(balance: BMTeamBalance) {
      binding.tvTeam.text = balance.name // Using BMTeamBalance properties

      // Format the balance
      binding.tvBalance.text = String.format("$%.2f", balance.balance)

      // Handle click to open the BMTeamBalanceActivity
      binding.root.setOnClickListener {
        val context = binding.root.context
        BMTeamBalanceActivity.start(context, balance)  // Pass the BMTeamBalance item
      }
    }
  }

}
