/*
 * Shows address suggestion strings as rows of a RecyclerView and hands a tapped row's text to the
 * presenter's selectAddress. setSuggestions replaces the held list in place and redraws every row.
 * Each bind reads the string at its position, sets the row's text and attaches a click listener
 * that captures that string.
 */
package com.vellalix.missionapp.presentation.editaddress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vellalix.missionapp.presentation.R

class EditAddressAdapter(context: Context, private val suggestions: MutableList<String> = mutableListOf(), private val presenter: EditAddressPresenter) : RecyclerView.Adapter<EditAddressAdapter.Holder>() {
    private val inflater = LayoutInflater.from(context)

    /**
     * Clearing before adding replaces the old list completely, so an empty input leaves no rows.
     */
    fun setSuggestions(newSuggestions: List<String>) {
        suggestions.clear()
        suggestions.addAll(newSuggestions)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditAddressAdapter.Holder {
        return Holder(inflater.inflate(R.layout.edit_address_suggestion_row, parent, false))
    }

    override fun onBindViewHolder(holder: EditAddressAdapter.Holder, position: Int) {
        val suggestion = suggestions[position]
        holder.itemView.findViewById<TextView>(R.id.address_suggestion).apply {
            text = suggestion
        }

        // The listener is set again on every bind, so a recycled row selects its current string
        // rather than the one it showed before.
        holder.itemView.setOnClickListener {
            presenter.selectAddress(suggestion)
        }
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }

    class Holder(v: View) : RecyclerView.ViewHolder(v)
}
