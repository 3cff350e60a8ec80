/*
 * Wraps the default SharedPreferences: booleans are read and written directly, and lists are
 * turned into JSON text with Gson and back. Writes use apply, so they reach memory at once and
 * disk later.
 */
package com.bridetia.islamtarihi

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Keeps values in the app's SharedPreferences; lists are stored as JSON. */
class TinyDB(context: Context) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getBoolean(key: String) = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun <T> getListObject(key: String, mClass: Class<T>): ArrayList<T> {
        val tur = TypeToken.getParameterized(ArrayList::class.java, mClass).type
        // A missing key reads as "[]", which gives an empty list.
        return Gson().fromJson(preferences.getString(key, "[]"), tur)
    }

    fun putListObject(key: String, objArray: List<Any>) {
        preferences.edit().putString(key, Gson().toJson(objArray)).apply()
    }
}
