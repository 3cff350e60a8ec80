/*
 * Shows a list of genres with their items, lets the user search item names, and shows interstitial
 * ads. On the first launch the list is parsed with Jsoup from the bundled toc.ncx asset and cached
 * through TinyDB; later launches load that cache instead. Opening the search view swaps the
 * RecyclerView to an empty search adapter, and submitting a query fills it with matches. Losing
 * search focus puts the genre adapter back.
 */
package com.bridetia.islamtarihi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.SearchView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

import org.jsoup.Jsoup

class MainActivity : AppCompatActivity(), SearchView.OnQueryTextListener {
    /**
     * Returning false leaves the text change to the default handling, so results update only on
     * submit.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Both the query and each name are lowercased, so the match ignores case: "Bedir" matches
        // "bedir savaşı".
        val ara = query?.toLowerCase()
        var filterdsiralama = ArrayList<Artist>()
        // Walks every item of every genre; each match is copied into a new Artist with its name
        // and favorite state.
        genres.forEach {
            it.items.forEach {
                if (it.name!!.toLowerCase().contains(ara.toString()))
                {
                    filterdsiralama.add(Artist(it.name!!,it.isFavorite()!!))
                }
            }
        }

        aramaadaptor.setFilter(filterdsiralama)

        // Falls back to a fresh View when nothing has focus.
        hideKeyboard(this, currentFocus ?: View(this))
        return true

    }

    private lateinit var mInterstitialAd : InterstitialAd
    lateinit var aramaadaptor: aramaadapter

    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onStart() {
        // A single one-second countdown hides the keyboard shortly after the activity starts;
        // onTick does nothing.
        object : CountDownTimer(1000, 1000){
            override fun onTick(p0: Long) {
            }

            override fun onFinish() {
                hideKeyboard(this@MainActivity, currentFocus ?: View(this@MainActivity))
            }

        }.start()
        super.onStart()
    }

    private var basliklar = ArrayList<String>()
    private var adapter: GenreAdapter? = null
    val genres = ArrayList<Genre>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val APP_ID: String = "ca-app-pub-0000000000000000~0000000000"
        MobileAds.initialize(this, APP_ID)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(this@MainActivity)
        findViewById<Button>(R.id.btnkaydedilenler).setOnClickListener {
            startActivity(Intent(this,KaydedilenlerActivity::class.java))
            mInterstitialAd.show()
        }
        findViewById<SearchView>(R.id.searchview).setOnQueryTextListener(this)
        findViewById<SearchView>(R.id.searchview).setOnSearchClickListener {
            mInterstitialAd.show()
            aramaadaptor = aramaadapter(arrayListOf())
            recyclerView.adapter = aramaadaptor
        }

        // Gaining focus makes a new empty search adapter but does not attach it; losing focus
        // reattaches the stored genre adapter.
        findViewById<SearchView>(R.id.searchview).setOnQueryTextFocusChangeListener { view, b ->
            if (b)
            {
                aramaadaptor = aramaadapter(arrayListOf())
            }else
            {
                recyclerView.adapter = adapter
            }
        }



        val animator=recyclerView.itemAnimator
        // Change animations are turned off only when the default animator is in use.
        if (animator is DefaultItemAnimator) {
            animator.supportsChangeAnimations = false
        }
        val tabDB = TinyDB(this@MainActivity)
        // On first launch the list is built from the bundled table of contents and cached
        if (!tabDB.getBoolean("ilk")) {


            // The flag is set once "sonliste" is cached, and later launches read only that list,
            // so the asset is not parsed again.

            val chaine = assets.open("toc.ncx").bufferedReader().use { it.readText() }
            val elementler = Jsoup.parse(chaine).select("navPoint")

            val dataModels: ArrayList<arraylistdatamodel> = ArrayList()
            for (i in elementler.indices) {


                // Only navPoints whose HTML is longer than 500 characters become genres. Their
                // first text is the title, and the rest become items.
                if (elementler[i].toString().length > 500) {
                    basliklar.add(elementler[i].select("text")[0].text())
                    var artistler = ArrayList<Artist>()
                    // Starts at 1 to skip the title. Each text is paired with the content element
                    // at the same index, whose src becomes the item's second value.
                    for (x in 1 until elementler[i].select("text").size){
                        artistler.add(Artist(elementler[i].select("text")[x].text(),elementler[i].select("content")[x].attr("src")))
                    }

                    dataModels.add(arraylistdatamodel(artistler))
                }
            }


            // Titles and item lists were appended in the same step, so index x pairs each title
            // with its own items. The third Genre argument is 0.
            for (x in 0 until basliklar.size) {
                genres.add(Genre(basliklar[x], dataModels[x].arraylist, 0))
            }
            tabDB.putListObject("sonliste",genres)
            tabDB.putBoolean("ilk",true)

        }

        else
        {
            // Rebuilds the genres from the cached list.
            genres.addAll(tabDB.getListObject("sonliste",Genre::class.java))

        }
        // Kept in a field so the focus listener can restore it after a search.
        adapter = GenreAdapter(genres)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

    }




}
