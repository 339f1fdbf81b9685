/*
 * Runs a full-screen search over recordings. newInstance stores only the first of the given call
 * types under "TYPE", or null for an empty list. createSearchDialog adds the starting query under
 * "NAME_RECORDER" in that same bundle. setupView copies the view model's keyword into the search
 * box and gives the box a SearchCallback in mode 0. It also routes back-arrow taps to
 * ClickDispatcher with code 13 and fills the list with an adapter built from the search menu and
 * the injected ad config.
 */
package com.syleto.recorder.ui.call.fragment

import ads.AdConfig
import app.listener.AdPopupDialog as RecorderAdapter
import android.os.Bundle
import android.view.ViewGroup
import com.syleto.recorder.model.model.CallType
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.impl.a.a.ClickDispatcher
import com.google.android.gms.internal.ads.nm0
import com.syleto.core.base.fragment.BaseDialogFragment
import com.syleto.recorder.model.utils.EventTracker
import com.syleto.recorder.ui.call.viewmodel.RecorderSearchViewModel
import com.syleto.recorder.ui.main.widget.SearchView
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RecorderSearchBinding
import javax.inject.Inject
import vd.SearchCallback

@AndroidEntryPoint
class RecorderSearchDialogFragment :
    Hilt_RecorderSearchDialogFragment<RecorderSearchBinding, RecorderSearchViewModel>(RecorderSearchViewModel::class) {

    @Inject
    lateinit var eventTracker: EventTracker

    companion object {
        const val DEFAULT_MODE = 0

        /** A search over the recordings of the given type (the first one listed). */
        fun newInstance(types: List<CallType>): RecorderSearchDialogFragment {
            return RecorderSearchDialogFragment().apply {
                arguments = Bundle().apply { putSerializable("TYPE", types.firstOrNull()) }
            }
        }

        /** The same search, started with searchQuery typed in. */
        fun createSearchDialog(types: List<CallType>, searchQuery: String): RecorderSearchDialogFragment =
            newInstance(types).apply { requireArguments().putString("NAME_RECORDER", searchQuery) }
    }

    @Inject
    lateinit var adConfig: AdConfig

    override fun getLayoutId(): Int {
        return R.layout.fragment_dialog_recorder_search
    }


    override fun setupView() {
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        (binding.emptyState.searchView as SearchView).setText(viewModel.searchKeyword)
        val emptyState = binding.emptyState
        (emptyState.searchView as SearchView).listener = (
            SearchCallback(this, DEFAULT_MODE)
        )
        // These casts assume the emptyState views are these exact types; a layout that breaks that
        // throws ClassCastException during setup.
        val backPress = emptyState.ivBack as AppCompatImageView
        backPress.setOnClickListener(ClickDispatcher(this, 13))

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = RecorderAdapter(
            requireContext(),
            R.menu.menu_search_recorder,
            nm0(this, 0),
            adConfig,
            true
        )

    }

}
