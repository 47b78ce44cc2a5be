/*
 * Keeps its own copy of the game list and binds each position to whatever holder a subclass
 * creates; subclasses choose only the holder type, since counting and binding are final.
 */
package com.sollezo.baseball.ui.results

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollezo.baseball.mlb.models.MLBGame

/**
 * Base adapter for displaying baseball games in results screens
 */
abstract class BaseBMBaseballGameAdapter : RecyclerView.Adapter<BaseBMBaseballHolder>() {

    private val _games = mutableListOf<MLBGame>()

    /**
     * Assigning replaces the whole list and redraws every row; there is no per-item update.
     */
    var games: List<MLBGame>
        get() = _games
        set(value) {
            _games.clear()
            _games.addAll(value)
            notifyDataSetChanged()
        }

    final override fun getItemCount(): Int {
        return _games.size
    }

    abstract override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBMBaseballHolder

    final override fun onBindViewHolder(holder: BaseBMBaseballHolder, position: Int) {
        holder.bind(_games[position])
    }
}
