/*
 * Robolectric tests for the saved-parts screen: each test writes rows with DBHelper first, then
 * starts the activity and checks the listed titles, the empty-list text and the delete-all button.
 */
package com.bridetia.islamtarihi

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KaydedilenlerActivityTest {
    /**
     * The i-th title gets kit_split_00i.htm, so "Mekke'nin Fethi", at index 1, gets
     * kit_split_001.htm.
     */
    private fun kaydet(vararg basliklar: String) = basliklar.forEachIndexed { i, baslik ->
        DBHelper(RuntimeEnvironment.getApplication()).insertData(User(title = baslik, isfavorite = "kit_split_00$i.htm"))
    }

    /**
     * setup runs the activity through create, start and resume, so the list is filled before any
     * check.
     */
    private fun baslat() = Robolectric.buildActivity(KaydedilenlerActivity::class.java).setup().get()

    private fun bosMetin(activity: KaydedilenlerActivity) = activity.findViewById<TextView>(R.id.textView).visibility

    @Test
    fun kaydedilenlerListelenirVeAcilir() {
        kaydet("Hicret", "Mekke'nin Fethi")
        val activity = baslat()
        val liste = activity.findViewById<RecyclerView>(R.id.recycler)
        // Rows are expected in the order they were saved, with the empty text hidden.
        assertEquals(listOf("Hicret", "Mekke'nin Fethi"), yazilar(liste))
        assertEquals(View.GONE, bosMetin(activity))

        tikla(liste, "Mekke'nin Fethi")
        val gecis = shadowOf(activity).nextStartedActivity
        assertEquals(IcerikacActivity::class.java.name, gecis.component!!.className)
        assertEquals("kit_split_001.htm" to "Mekke'nin Fethi", gecis.getStringExtra("html") to gecis.getStringExtra("title"))
    }

    @Test
    fun kayitYokkenBosMetinGorunur() {
        assertEquals(View.VISIBLE, bosMetin(baslat()))
    }

    @Test
    fun hepsiniSilTabloyuVeEkraniBosaltir() {
        kaydet("Hicret")
        val activity = baslat()
        // One click must empty both the table and the shown list and bring the empty text back.
        activity.findViewById<Button>(R.id.btnhepsinisil).performClick()
        assertEquals(0, DBHelper(activity).readData().size)
        assertEquals(listOf<String>(), yazilar(activity.findViewById(R.id.recycler)))
        assertEquals(View.VISIBLE, bosMetin(activity))
    }

    @Test
    fun ellidenFazlaKayittanElliGosterilir() {
        // Of the 51 stored rows, the adapter holds only 50.
        kaydet(*Array(51) { "Bölüm $it" })
        assertEquals(50, baslat().findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }
}
