/*
 * Shows the promotions of the venue held in the shared PurchaseViewModel as a list of cards and
 * lets the user pick one. Each time venue emits, the adapter replaces its items and redraws every
 * row. Each holder fills in the code and comment, then highlights its card only when its position
 * equals selectedPromotionIndex. A click stores the new index, redraws the old and new rows, and
 * writes the chosen promotion into the view model.
 */
package com.sollezo.tickets.ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentPromotionsBinding
import com.sollezo.tickets.models.BMPromotion
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.android.material.card.MaterialCardView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PromotionsFragment : Fragment()
{
  private var _binding: FragmentPromotionsBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, so use it only while the view
   * exists.
   */
  private val binding get() = _binding!!
  /**
   * Kept in the fragment rather than in each holder so every row compares against the same
   * selection; null until the first click.
   */
  private var selectedPromotionIndex: Int? = null
  private val purchaseViewModel: PurchaseViewModel by sharedViewModel()

  private val adapter = object : RecyclerView.Adapter<PromotionHolder>()
  {
    val items: MutableList<BMPromotion> = mutableListOf()

    fun setPromotions(promos: List<BMPromotion>)
    {
      items.clear()
      items.addAll(promos)
      // Redraws every row because the new list may differ from the old one in size and order.
      notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionHolder
    {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bm_promotion, parent, false)
      return PromotionHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PromotionHolder, position: Int)
    {
      holder.bind(items[position])
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View
  {
    _binding = FragmentPromotionsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    super.onViewCreated(view, savedInstanceState)
    binding.rvPromotions.adapter = adapter

    // Observing with viewLifecycleOwner ties the updates to the view, so they stop once the view
    // is destroyed.
    purchaseViewModel.venue.nonNullObserve(viewLifecycleOwner) {
      adapter.setPromotions(it.promos)
    }
  }

  override fun onDestroyView()
  {
    super.onDestroyView()
    // Releases the view references, since the fragment can outlive its view.
    _binding = null
  }

  inner class PromotionHolder(v: View): RecyclerView.ViewHolder(v)
  {
    private val tvPromo         = itemView.findViewById<TextView>(R.id.tvPromo)
    private val tvPromoComment  = itemView.findViewById<TextView>(R.id.tvPromoComment)
    private val promoCard       = itemView.findViewById<MaterialCardView>(R.id.promoCard)
    /**
     * Reads the accent color from the theme attribute, falls back to bm_colorAccent, and recycles
     * the typed array after the read.
     */
    private val selectedColor   = itemView.context.theme.obtainStyledAttributes(com.sollezo.core.R.styleable.SollezoCoreStyleAttributes)
                                          .let { attrs -> attrs.getColor(R.styleable.SollezoCoreStyleAttributes_bm_accent_color, ContextCompat.getColor(itemView.context, R.color.bm_colorAccent)).also { attrs.recycle() } }

    fun bind(promo: BMPromotion)
    {
      itemView.setOnClickListener {
        // Example: row 2 is selected and row 5 is clicked; the index becomes 5, row 2 is redrawn
        // unhighlighted and row 5 is redrawn with the accent.
        val prevIndex = selectedPromotionIndex
        selectedPromotionIndex = adapterPosition
        prevIndex?.let { adapter.notifyItemChanged(it) }
        purchaseViewModel.promotion = promo
        adapter.notifyItemChanged(adapterPosition)
      }
      tvPromo.text                  = promo.code
      tvPromoComment.text           = promo.comment
      // Unselected rows get the divider stroke and black text; only the selected row uses
      // selectedColor.
      promoCard.strokeColor         = if (selectedPromotionIndex == null || selectedPromotionIndex!! != adapterPosition) ContextCompat.getColor(itemView.context, R.color.bm_dividerColor) else selectedColor
      tvPromo.setTextColor(           if (selectedPromotionIndex == null || selectedPromotionIndex!! != adapterPosition) ContextCompat.getColor(itemView.context, android.R.color.black) else selectedColor)
    }
  }
}
