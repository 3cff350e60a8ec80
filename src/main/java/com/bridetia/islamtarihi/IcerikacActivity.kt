/*
 * Shows one HTML part from the app's icerikler assets in a WebView, with a banner ad, text zoom
 * buttons and a save button. The intent gives the part's file name and a title. The file name
 * supplies a three-letter prefix and a three-digit part number. The forward and back buttons
 * change that number and rebuild the neighbouring file name as prefix + "_split_" + number +
 * ".htm". If that asset cannot be opened, the change is undone.
 */
package com.bridetia.islamtarihi

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class IcerikacActivity : AppCompatActivity() {

    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_icerikac)
        val db = DBHelper(this)
        val gelen = intent.getStringExtra("html")
        val title = intent.getStringExtra("title")

        // The three digits before ".htm" are the current part number
        var suankiindex = gelen.substring(gelen.length - 7, gelen.length - 4).toInt()
        // For "abc_split_012.htm" the index is 12 and ilk is "abc". Both buttons reuse these
        // values to build neighbouring file names.
        val ilk = gelen.substring(0, 3)


        // Text Işlemleri
        val webview=findViewById<WebView>(R.id.webview)
        val icerik = assets.open("icerikler/"+gelen).bufferedReader().use{it.readText()}

        // The HTML goes in as a string rather than a URL, and the mime type carries the charset.
        webview.loadData(icerik , "text/html; charset=utf-8", "UTF-8")

        // ADS
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")
        val adRequest = AdRequest.Builder().build()
        val adView = findViewById<AdView>(R.id.adView)
        adView.loadAd(adRequest)


        // Webview

        findViewById<WebView>(R.id.webview).setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

                // Logs each link the user follows. The default WebViewClient result is false, so
                // the WebView still loads the link itself.
                Log.e("pagestart", request!!.url.toString())
                return super.shouldOverrideUrlLoading(view, request)
            }


        })

        // Webview End


        // Zoom

        findViewById<ImageView>(R.id.btnyakinlastir).setOnClickListener {
            // textZoom is a percentage (default 100), and each tap adds 5 to the current value.
            // The button below takes 5 away in the same way.
            findViewById<WebView>(R.id.webview).settings.textZoom = findViewById<WebView>(R.id.webview).settings.textZoom + 5
        }
        findViewById<ImageView>(R.id.btnuzaklastir).setOnClickListener {
            findViewById<WebView>(R.id.webview).settings.textZoom = findViewById<WebView>(R.id.webview).settings.textZoom - 5
        }

        findViewById<ImageButton>(R.id.btnkaydet).setOnClickListener {
            // The title goes into DBHelper's name column and the file name into its country
            // column. Each tap inserts a new row, so saving the same part twice gives two rows.
            db.insertData(User(title = title, isfavorite = gelen))
            Toast.makeText(this, "Kaydedilenler bölümüne eklendi", Toast.LENGTH_LONG).show()
        }

        findViewById<ImageView>(R.id.btnileri).setOnClickListener {

            // suankiindex is one variable shared by both button handlers, so their steps add up
            // across taps.
            suankiindex++
            var suanki = ""
            // The file number is the index after the step, padded to three digits. From index 12
            // the index becomes 13 and the file is "_split_013.htm". Four-digit numbers leave
            // suanki empty.
            if ( suankiindex.toString().length==1){suanki= "00"+ suankiindex }
            if ( suankiindex.toString().length==2){suanki= "0"+ suankiindex }
            if ( suankiindex.toString().length==3){suanki= ""+ suankiindex }

            Log.e("suanki",suanki)
            try {
                // Text Işlemleri
                findViewById<WebView>(R.id.webview).loadData(assets.open("icerikler/"+ilk+"_split_"+suanki+".htm").bufferedReader().use{it.readText()} , "text/html; charset=utf-8", "UTF-8")

            }
            catch (e:Exception){
                // Undoing the step keeps the index on the part still on screen, so a later tap
                // tries the same next part again.
                suankiindex--
                Toast.makeText(this, "Bölüm Sonu", Toast.LENGTH_LONG).show()
            }
        }
        findViewById<ImageView>(R.id.btngeri).setOnClickListener {

            // If the previous part's asset fails to open, the catch block below restores the
            // index.
            suankiindex--
            var suanki = ""
            // Mirrors the forward button: from index 12 the index becomes 11 and the file is
            // "_split_011.htm".
            if ( suankiindex.toString().length==1){suanki= "00"+ suankiindex }
            if ( suankiindex.toString().length==2){suanki= "0"+ suankiindex }
            if ( suankiindex.toString().length==3){suanki= ""+ suankiindex }

            Log.e("suanki",suanki)
            try {
                // Text Işlemleri
                findViewById<WebView>(R.id.webview).loadData(assets.open("icerikler/"+ilk+"_split_"+suanki+".htm").bufferedReader().use{it.readText()} , "text/html; charset=utf-8", "UTF-8")

            }
            catch (e:Exception){

                // Undoing the step keeps the index on the part still on screen.
                suankiindex++
                Toast.makeText(this, "Bölüm Başı", Toast.LENGTH_LONG).show()
            }
        }



    }
}
