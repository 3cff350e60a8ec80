/*
 * Shows search results as a flat RecyclerView list of section rows, and defines bolumGoster, the
 * row binding that GenreAdapter also uses for its section rows. A tapped row starts
 * IcerikacActivity with the section's file under "html" and its name under "title".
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

class aramaadapter(var veri: List<Artist>) : RecyclerView.Adapter<kaydedilenleradapter.Holderklas>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): kaydedilenleradapter.Holderklas {
        return kaydedilenleradapter.Holderklas(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_artist_arama, parent, false)
        )
    }

    override fun getItemCount() = veri.size

    override fun onBindViewHolder(holder: kaydedilenleradapter.Holderklas, position: Int) {
        bolumGoster(holder.view, veri[position])
    }

    /**
     * Swaps the list reference rather than copying it and redraws every row; an empty list shows
     * no rows.
     */
    fun setFilter(yeniveri: List<Artist>) {
        veri = yeniveri
        notifyDataSetChanged()
    }
}

/** Shows a section's name in list_item_artist_arama; tapping it opens the section's file. */
fun bolumGoster(view: View, artist: Artist) {
    view.findViewById<TextView>(R.id.list_item_artist_name).text = artist.name
    view.findViewById<CardView>(R.id.artistcard).setOnClickListener {
        val gecis = Intent(view.context, IcerikacActivity::class.java)
        // isFavorite() supplies the file name that the reading screen loads.
        gecis.putExtra("html", artist.isFavorite())
        gecis.putExtra("title", artist.name)
        ContextCompat.startActivity(view.context, gecis, null)
    }
}
