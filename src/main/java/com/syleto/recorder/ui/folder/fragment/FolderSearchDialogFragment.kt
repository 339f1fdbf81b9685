/*
 * Shows a full-screen dialog for searching folders. The search view reports typing through
 * SearchCallback, and results show in a two-column grid whose clicks go through
 * FolderItemClickHandler of kind 1. The back icon closes the dialog.
 */
package com.syleto.recorder.ui.folder.fragment

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.syleto.recorder.ui.folder.viewmodel.FolderSearchViewModel
import com.voicerecoder.syleto.R
import adapters.FolderAdapter
import vd.SearchCallback
import app.folder.ui.FolderItemClickHandler
import dagger.hilt.android.AndroidEntryPoint
import databinding.FolderSearchFragmentBinding

@AndroidEntryPoint
class FolderSearchDialogFragment :
	Hilt_FolderSearchDialogFragment<FolderSearchFragmentBinding, FolderSearchViewModel>(
		FolderSearchViewModel::class
	) {

	override fun getLayoutId(): Int {
		return R.layout.fragment_dialog_folder_search
	}

	override fun setupView() {
		setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		binding.emptyState.apply {
			// Typing searches through SearchTextWatcher (type 1: this folder dialog).
			searchView.listener = SearchCallback(this@FolderSearchDialogFragment, 1)
			ivBack.setOnClickListener {
				// Allowing state loss lets the dismissal go through even after the host has saved
				// its instance state.
				dismissAllowingStateLoss()
			}
		}
		binding.apply {
			rvList.layoutManager = GridLayoutManager(context, ITEM_COUNT)
			val adapter = FolderAdapter(requireContext(), FolderItemClickHandler(1, this@FolderSearchDialogFragment), true)
			rvList.adapter = adapter
		}
	}

	companion object {
		const val ITEM_COUNT = 2
	}
}
