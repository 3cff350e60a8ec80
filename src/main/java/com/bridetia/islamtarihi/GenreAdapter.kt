/*
 * Flattens the chapters into one row list for a RecyclerView: each Genre row is followed by its
 * Artist rows only while that chapter is in acik. The rows are derived from acik, so each change
 * to it needs satirlariKur and then notifyDataSetChanged.
 */
package com.bridetia.islamtarihi

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

/** Lists the chapter headings; tapping a heading shows or hides its sections below it. */
class GenreAdapter(val genres: List<Genre>) : RecyclerView.Adapter<kaydedilenleradapter.Holderklas>() {
    private val acik = HashSet<Genre>()
    private val satirlar = ArrayList<Any>()

    init {
        satirlariKur()
    }

    private fun satirlariKur() {
        satirlar.clear()
        genres.forEach {
            satirlar.add(it)
            if (it in acik) satirlar.addAll(it.items)
        }
    }

    override fun getItemCount() = satirlar.size

    /**
     * Type 0 marks a heading row and 1 a section row; onCreateViewHolder picks the layout by this
     * number.
     */
    override fun getItemViewType(position: Int) = if (satirlar[position] is Genre) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): kaydedilenleradapter.Holderklas {
        val layout = if (viewType == 0) R.layout.list_item_genre else R.layout.list_item_artist_arama
        return kaydedilenleradapter.Holderklas(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: kaydedilenleradapter.Holderklas, position: Int) {
        val satir = satirlar[position]
        if (satir is Genre) {
            (holder.view as TextView).text = satir.title
            holder.view.setOnClickListener {
                // remove returns false for a closed chapter, which is then added, so taps
                // alternate between open and closed.
                if (!acik.remove(satir)) acik.add(satir)
                satirlariKur()
                notifyDataSetChanged()
            }
        } else {
            bolumGoster(holder.view, satir as Artist)
        }
    }
}
