/*
 * Shows one complement section: header image, title, subtitle, an error message and a nested
 * RecyclerView of the complement's items. Each bind builds a new ComplementItemsAdapter with the
 * complement ID and the shared view model, so the item rows look up their counts under that ID.
 */
package com.sollezo.tickets.ui.complements.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.databinding.ComplementSectionBinding
import com.sollezo.tickets.models.ExtraFeatures
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.bumptech.glide.Glide

class ComplementsViewHolder(private val view: View, val purchaseViewModel: PurchaseViewModel) : RecyclerView.ViewHolder(view) {
    fun bind(complement: ExtraFeatures) {
        val binding = ComplementSectionBinding.bind(view)
        val ivHeader: ImageView = binding.ivHeader
        val tvTitle: TextView = binding.tvTitle
        val tvSubtitle: TextView = binding.tvSubtitle
        val tvError: TextView = binding.tvError
        val rvComplementsItems : RecyclerView = binding.rvComplementsItems

        // The summary is used only for the section error; a missing map or a null complement ID
        // leaves it null, which hides the error.
        val complementsSummarized= purchaseViewModel.complementsSummarized.value
        val complementSummarized = complementsSummarized?.let {
            complement.id?.let { it1 -> it[it1] }
        }
        // A complement with null items returns before any view is set, so the row keeps what a
        // previous bind showed.
        val itemsList = complement.items ?: return
        val adapter = ComplementItemsAdapter(itemsList, complementID = complement.id ?: 0, purchaseViewModel= purchaseViewModel)
        rvComplementsItems.layoutManager = LinearLayoutManager(rvComplementsItems.context)
        rvComplementsItems.adapter = adapter

        tvTitle.text = complement.title
        tvSubtitle.text = complement.subtitle

        if(complementSummarized != null && complementSummarized.errMsg.isNotEmpty()){
            tvError.visibility=View.VISIBLE
            tvError.text= complementSummarized.errMsg
        }else {
            tvError.text= ""
            tvError.visibility=View.GONE
        }

        // The header is hidden when the image string is null or empty; otherwise Glide loads it
        // into the header, bound to this view.
        if(complement.image.isNullOrEmpty()) {
            ivHeader.visibility=View.GONE
        }else{
            ivHeader.visibility=View.VISIBLE
            Glide.with(view).load(complement.image).into(ivHeader)
        }
    }
}
