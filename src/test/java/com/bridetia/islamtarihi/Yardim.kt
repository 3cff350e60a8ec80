package com.bridetia.islamtarihi

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** The text that a list row shows: a heading row is a TextView, other rows hold one. */
fun yazi(satir: View) = ((satir as? TextView) ?: satir.findViewById(R.id.list_item_artist_name)).text.toString()

fun yazilar(liste: RecyclerView): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    return (0 until liste.childCount).map { yazi(liste.getChildAt(it)) }
}

fun tikla(liste: RecyclerView, metin: String) {
    shadowOf(Looper.getMainLooper()).idle()
    (0 until liste.childCount).map(liste::getChildAt).first { yazi(it) == metin }.performClick()
}
