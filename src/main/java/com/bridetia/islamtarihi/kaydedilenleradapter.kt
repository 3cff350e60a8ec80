/*
 * Shows a list of User records in a RecyclerView as cards, each card showing one title. Tapping a
 * card opens IcerikacActivity and passes the item's isfavorite value under the "html" extra and
 * its title under "title". Only the first 50 entries are ever bound.
 */
package com.bridetia.islamtarihi

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class kaydedilenleradapter(var veri:List<User>):RecyclerView.Adapter<kaydedilenleradapter.Holderklas>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holderklas {
        return Holderklas(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_artist_arama, parent, false)
        )
    }

    // Shows at most 50 items
    override fun getItemCount(): Int {
        // With 80 entries this returns 50, so rows 50 to 79 are never bound or shown.
        return if (veri.size <= 50) {
            veri.size
        } else {
            50
        }
    }

    override fun onBindViewHolder(holder: Holderklas, position: Int) {
        holder.view.findViewById<TextView>(R.id.list_item_artist_name).text = veri[position].title
        holder.view.findViewById<CardView>(R.id.artistcard).setOnClickListener {
            // The listener uses the position passed in when this holder was bound, so each tap
            // opens the record that the holder was last bound to.
            var gecis = Intent(holder.view.context, IcerikacActivity::class.java)
            gecis.putExtra("html", veri[position].isfavorite)
            gecis.putExtra("title", veri[position].title)
            ContextCompat.startActivity(holder.view.context, gecis, null)
        }

    }

    class Holderklas(val view: View):RecyclerView.ViewHolder(view)
}
