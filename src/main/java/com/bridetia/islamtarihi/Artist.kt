/*
 * Holds a name and a favorite string for one item, and can travel through an Android Parcel. Only
 * the name is written and read back, so an Artist rebuilt through CREATOR always has a null
 * isFavorite.
 */
package com.bridetia.islamtarihi

import android.os.Parcel
import android.os.Parcelable

class Artist : Parcelable {
    var name: String? = null
        private set
    private var isFavorite: String? = null

    constructor(name: String, isFavorite: String) {
        this.name = name
        this.isFavorite = isFavorite
    }

    /**
     * Reads exactly the one string that writeToParcel writes; the parcel holds no favorite value
     * to read.
     */
    protected constructor(`in`: Parcel) {
        name = `in`.readString()
    }

    fun isFavorite(): String? {
        return isFavorite
    }

    fun setFavorite(favorite: String?) {
        isFavorite = favorite
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Artist> {
        override fun createFromParcel(parcel: Parcel): Artist {
            return Artist(parcel)
        }

        override fun newArray(size: Int): Array<Artist?> {
            return arrayOfNulls(size)
        }
    }
}
