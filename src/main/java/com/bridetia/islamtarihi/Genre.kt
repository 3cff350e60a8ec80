package com.bridetia.islamtarihi

/** A chapter of the book: its heading and its sections. */
class Genre(val title: String, val items: List<Artist>, val iconResId: Int)
