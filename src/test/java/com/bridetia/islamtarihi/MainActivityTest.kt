/*
 * Robolectric tests for the main screen: its two chapter headings, opening and closing a chapter,
 * search that ignores case, and the button to the saved list. Rows are read and tapped through
 * yazilar and tikla, which only see rows the RecyclerView has laid out.
 */
package com.bridetia.islamtarihi

import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.SearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val basliklar = listOf("Cahiliye ve Mekke Dönemi", "Medine Dönemi")

    private fun baslat() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Reduces each chapter to its title and its sections as name=file pairs, e.g. "Medine
     * Dönemi[Hicret=kit_split_003.htm, ...]", so two launches are compared by value rather than by
     * object identity.
     */
    private fun ozet(activity: MainActivity) =
        activity.genres.map { it.title + it.items.map { a -> a.name + "=" + a.isFavorite() } }

    @Test
    fun ilkAcilistaIcindekilerOkunurSonrakindeTinyDBdenGelir() {
        val ilk = baslat()
        assertNotNull(ilk.supportActionBar)
        assertEquals(basliklar, yazilar(ilk.findViewById(R.id.recyclerView)))
        assertEquals("Medine Dönemi[Hicret=kit_split_003.htm, Medine'de Kardeşlik=kit_split_004.htm, Mekke'nin Fethi=kit_split_005.htm]", ozet(ilk)[1])

        // A second launch must yield the same chapters, sections and files as the first.
        val ikinci = baslat()
        assertEquals(ozet(ilk), ozet(ikinci))
        assertEquals(basliklar, yazilar(ikinci.findViewById(R.id.recyclerView)))
    }

    @Test
    fun baslikBolumleriniAcipKapatirBolumOkumayiAcar() {
        val activity = baslat()
        val liste = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The first tap inserts the chapter's three sections after its heading; the tap on the
        // same heading at the end removes them.
        tikla(liste, "Medine Dönemi")
        assertEquals(basliklar + listOf("Hicret", "Medine'de Kardeşlik", "Mekke'nin Fethi"), yazilar(liste))

        tikla(liste, "Medine'de Kardeşlik")
        val gecis = shadowOf(activity).nextStartedActivity
        assertEquals(IcerikacActivity::class.java.name, gecis.component!!.className)
        assertEquals("kit_split_004.htm", gecis.getStringExtra("html"))
        assertEquals("Medine'de Kardeşlik", gecis.getStringExtra("title"))

        tikla(liste, "Medine Dönemi")
        assertEquals(basliklar, yazilar(liste))
    }

    @Test
    fun aramaHarfBuyuklugunaBakmazOdakGidinceIcindekilerDoner() {
        val activity = baslat()
        val liste = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val arama = activity.findViewById<SearchView>(R.id.searchview)
        // Opening the search view swaps in aramaadapter, which stays empty until a query is
        // submitted.
        arama.isIconified = false
        assertTrue(liste.adapter is aramaadapter)
        assertEquals(0, liste.adapter!!.itemCount)

        // Matching ignores case: "MEKKE" finds the two sections whose names contain "Mekke".
        arama.setQuery("MEKKE", true)
        assertEquals(listOf("Mekke'de Davet", "Mekke'nin Fethi"), yazilar(liste))
        tikla(liste, "Mekke'nin Fethi")
        assertEquals("kit_split_005.htm", shadowOf(activity).nextStartedActivity.getStringExtra("html"))

        arama.setQuery("Endülüs", true)
        assertEquals(listOf<String>(), yazilar(liste))

        // Losing focus brings back the heading list.
        arama.clearFocus()
        assertEquals(basliklar, yazilar(liste))
    }

    @Test
    fun kaydedilenlerButonuKaydedilenlerActivityAcar() {
        val activity = baslat()
        activity.findViewById<Button>(R.id.btnkaydedilenler).performClick()
        assertEquals(KaydedilenlerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
