/*
 * Stores saved reading entries in a single SQLite table named User with an auto-numbered id, a
 * name column and a country column. insertData maps User.title to name and User.isfavorite to
 * country, and readData maps them back the same way. readData and deleteAllData close the database
 * when they finish. insertData leaves it open.
 */
package com.bridetia.islamtarihi

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import java.util.ArrayList

class DBHelper(val context: Context) : SQLiteOpenHelper(context, DBHelper.DATABASE_NAME, null, DBHelper.DATABASE_VERSION) {
    private val TABLE_NAME = "User"
    private val COL_ID = "id"
    private val COL_NAME = "name"
    private val COL_COUNTRY = "country"
    private val COL_AGE = "age"

    override fun onCreate(db: SQLiteDatabase?) {
        // The id column is filled by SQLite on each insert, so callers never set it.
        val sql = "CREATE TABLE " + TABLE_NAME + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_NAME + "  VARCHAR(256), " + COL_COUNTRY + "  VARCHAR(256))"
        db?.execSQL(sql)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

    fun insertData(user: User) {
        val db = this.writableDatabase
        val cv = ContentValues()
        cv.put(COL_NAME, user.title)
        // IcerikacActivity passes the asset file name as isfavorite, so this column ends up
        // holding that file name.
        cv.put(COL_COUNTRY, user.isfavorite)
        db.insert(TABLE_NAME, null, cv)
    }

    fun readData(): List<User> {
        val data = ArrayList<User>()

        val db = this.readableDatabase
        val query = "SELECT * FROM " + TABLE_NAME
        val result = db.rawQuery(query, null)

        // On an empty table moveToFirst returns false, and the method returns an empty list.
        if (result.moveToFirst()) {
            do {
                val user = User()
                user.id = result.getInt(result.getColumnIndex(COL_ID))
                user.title = result.getString(result.getColumnIndex(COL_NAME))
                user.isfavorite = result.getString(result.getColumnIndex(COL_COUNTRY))
                data.add(user)
            } while (result.moveToNext())
        }
        result.close()
        // Closing here closes the helper's shared connection. The next readableDatabase or
        // writableDatabase call reopens it.
        db.close()
        return data
    }

    fun deleteAllData() {
        val db = this.writableDatabase
        db.delete(TABLE_NAME, null, null)
        db.close()
    }

    companion object {
        /**
         * These values go to the SQLiteOpenHelper constructor. With version 1, onCreate runs only
         * when the database file does not exist yet.
         */
        private var DATABASE_NAME = "SQLITE_DATABASE"
        private var DATABASE_VERSION = 1
    }


}
