/*
 * Inflates the game preview item and wraps each one in a BMGameHolder that gets the optional click
 * handler.
 */
package com.sollezo.baseball.ui.results

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sollezo.baseball.databinding.ItemBmBaseballGamePreviewBinding
import com.sollezo.baseball.mlb.models.MLBGame

class BMBaseballGameAdapter(
    private val onGameClick: ((MLBGame) -> Unit)? = null
) : BaseBMBaseballGameAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBMBaseballHolder {
        val binding = ItemBmBaseballGamePreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // A null handler is passed to the holder unchanged.
        return BMGameHolder(binding, onGameClick)
    }
}
