/*
 * Robolectric tests for the reading screen, which is opened with a section file and a title as
 * intent extras. Each test compares what the WebView last loaded with the raw text of the asset
 * under icerikler, so the screen must load each file's text unchanged.
 */
package com.bridetia.islamtarihi

import android.content.Intent
import android.webkit.WebView
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IcerikacActivityTest {
    private fun ac(dosya: String, baslik: String = "Bölüm"): IcerikacActivity {
        val gecis = Intent(RuntimeEnvironment.getApplication(), IcerikacActivity::class.java)
            .putExtra("html", dosya).putExtra("title", baslik)
        return Robolectric.buildActivity(IcerikacActivity::class.java, gecis).setup().get()
    }

    /**
     * Reads the data from the WebView's latest loadData call, as the Robolectric shadow records
     * it.
     */
    private fun gosterilen(activity: IcerikacActivity) =
        shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadData.data

    private fun asset(dosya: String) =
        RuntimeEnvironment.getApplication().assets.open("icerikler/$dosya").bufferedReader().use { it.readText() }

    private fun tikla(activity: IcerikacActivity, id: Int) = activity.findViewById<ImageView>(id).performClick()

    @Test
    fun ileriVeGeriKomsuBolumleriYukler() {
        val activity = ac("kit_split_003.htm")
        assertEquals(asset("kit_split_003.htm"), gosterilen(activity))
        tikla(activity, R.id.btnileri)
        assertEquals(asset("kit_split_004.htm"), gosterilen(activity))
        // Two backs from 004 step through 003 to 002, so each tap moves exactly one file.
        tikla(activity, R.id.btngeri)
        tikla(activity, R.id.btngeri)
        assertEquals(asset("kit_split_002.htm"), gosterilen(activity))
    }

    @Test
    fun kitabinSonundaVeBasindaBolumDegismez() {
        val son = ac("kit_split_005.htm")
        // 005 acts as the last file: forward shows a toast and leaves the page as it is, but back
        // still works.
        tikla(son, R.id.btnileri)
        assertEquals("Bölüm Sonu", ShadowToast.getTextOfLatestToast())
        assertEquals(asset("kit_split_005.htm"), gosterilen(son))
        tikla(son, R.id.btngeri)
        assertEquals(asset("kit_split_004.htm"), gosterilen(son))

        val ilk = ac("kit_split_000.htm")
        // At 000, back only shows a toast; forward then loads 001.
        tikla(ilk, R.id.btngeri)
        assertEquals("Bölüm Başı", ShadowToast.getTextOfLatestToast())
        tikla(ilk, R.id.btnileri)
        assertEquals(asset("kit_split_001.htm"), gosterilen(ilk))
    }

    @Test
    fun yakinlastirmaVeUzaklastirmaBesDegistirir() {
        val activity = ac("kit_split_000.htm")
        val ayarlar = activity.findViewById<WebView>(R.id.webview).settings
        val once = ayarlar.textZoom
        tikla(activity, R.id.btnyakinlastir)
        assertEquals(once + 5, ayarlar.textZoom)
        // Each press moves textZoom by 5: one zoom in gives +5, then two zoom outs of -5 each end
        // at the start value minus 5.
        tikla(activity, R.id.btnuzaklastir)
        tikla(activity, R.id.btnuzaklastir)
        assertEquals(once - 5, ayarlar.textZoom)
    }

    @Test
    fun kaydetBaslikVeDosyayiSaklar() {
        val activity = ac("kit_split_002.htm", "Mekke'de Davet")
        tikla(activity, R.id.btnkaydet)
        assertEquals("Kaydedilenler bölümüne eklendi", ShadowToast.getTextOfLatestToast())
        // single fails unless exactly one row exists, so the test relies on an empty database at
        // its start and on one insert per press.
        val kayit = DBHelper(activity).readData().single()
        assertEquals("Mekke'de Davet" to "kit_split_002.htm", kayit.title to kayit.isfavorite)
    }
}
