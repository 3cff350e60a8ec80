package com.bridetia.islamtarihi

/** A saved part: DBHelper keeps its title and its file (isfavorite). */
class User(var id: Int = 0, var title: String? = null, var isfavorite: String? = null)
