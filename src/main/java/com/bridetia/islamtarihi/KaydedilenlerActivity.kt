/*
 * Lists the saved rows from DBHelper in a vertical RecyclerView and shows a message text when
 * there are none. A delete button removes every row from the database and empties the on-screen
 * list to match.
 */
package com.bridetia.islamtarihi

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.TextView

class KaydedilenlerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kaydedilenler)
        // Rows are read only once, when the screen is created. Rows saved while this screen stays
        // open do not appear until it is created again.
        val usersList = DBHelper(this).readData()

        val adapter = kaydedilenleradapter(usersList)

        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        if(usersList.isEmpty())
            findViewById<TextView>(R.id.textView).visibility= View.VISIBLE

        // This clears every saved row, then empties the list and shows the empty-state text.
        findViewById<Button>(R.id.btnhepsinisil).setOnClickListener {
            DBHelper(this).deleteAllData()
            // Assigning an empty list and then calling notifyDataSetChanged makes the RecyclerView
            // redraw with no rows.
            adapter.veri = listOf()
            adapter.notifyDataSetChanged()
            findViewById<TextView>(R.id.textView).visibility= View.VISIBLE
        }

    }
}
