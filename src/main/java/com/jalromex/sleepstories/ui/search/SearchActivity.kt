/*
 * Hosts the search navigation graph and, on creation, inflates it and hands it the intent extras,
 * choosing the collection fragment when a collection argument arrived and the search fragment
 * otherwise. When no nav controller or graph is available, nothing more runs here.
 */
package com.jalromex.sleepstories.ui.search

import w8.a

import android.os.Bundle
import androidx.navigation.navArgs
import b5.k1_2
import ui.base.BaseBindingActivity
import com.jalromex.sleepstories.R
import app.databinding.DataBindingBase
import app.search.SearchActivityArgs
import w8.B
import w8.b
import w8.f
import w8.h_4
import w8.t

class SearchActivity : BaseBindingActivity<DataBindingBase>() {

    private val args: SearchActivityArgs by navArgs()

    override val layoutId: Int = R.layout.activity_search

    override val logTag: String = SearchActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        k1_2.a(window, false)
        val graphInflater = findNavController()?.h_4?.value
        val graph = graphInflater?.b(R.navigation.search_navigation)
        if (graph != null) {
            val extras = intent.extras
            val firstLoadCollectionId = args.collection
            // With a collection id, goBackToSearch is set to false in the extras; when the intent
            // carries no extras, the flag is not written and null extras are passed on.
            if (firstLoadCollectionId != null) {
                extras?.putBoolean("goBackToSearch", false)
                graph.B.f(R.id.collectionFragment)
            } else graph.B.f(R.id.searchFragment)
            findNavController()?.b?.t(graph, extras)
        }
    }
}
