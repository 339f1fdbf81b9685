/*
 * Lists folders in a two-column grid, with buttons to create a folder and to search folders, plus
 * a left toolbar action whose visibility follows the subscription check. setupView registers the
 * event bus and wires these controls. onDataChanged refreshes that visibility, and onDestroyView
 * unregisters the bus.
 */
package com.syleto.recorder.ui.folder.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.syleto.recorder.App
import com.syleto.recorder.model.extension.onAvoidDoubleClick
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.folder.viewmodel.FolderViewModel
import com.voicerecoder.syleto.R
import adapters.FolderAdapter
import app.callbacks.CallbackAdapter
import app.folder.ui.FolderItemClickHandler
import com.syleto.recorder.model.model.PreferencesStore
import dagger.hilt.android.AndroidEntryPoint
import databinding.FolderBinding
import extensions.setVisibleOrGone
import extensions.show
import javax.inject.Inject

@AndroidEntryPoint
class FolderFragment : Hilt_FolderFragment<FolderBinding, FolderViewModel>(
    FolderViewModel::class,
) {
    @Inject
    lateinit var eventTracker: EventLogger

    val isSelectable: Boolean = true

    /**
     * The settings, read when a folder is opened (its click count).
     */
    val lazyHelper: Lazy<PreferencesStore> = lazy { sharePrefs as PreferencesStore }

    private val searchDialog by lazy { FolderSearchDialogFragment() }

    override fun onDestroyView() {
        unregisterEventBus()
        super.onDestroyView()
    }

    override fun setupView() {
        registerEventBus()
        binding.toolbar.leftImage.setVisibleOrGone(App.instance.checkValidSubscription())
        binding.apply {
            ivAdd.setOnClickListener {
                ModifyFolderFragment().show(childFragmentManager)
            }
            toolbar.rightImage.setOnClickListener {
                searchDialog.show(childFragmentManager)
            }
            // Each tap builds a new CallbackAdapter of kind 4 for this fragment and passes it the
            // tapped view.
            toolbar.leftImage.onAvoidDoubleClick {
                CallbackAdapter(this@FolderFragment, 4).c(it)
            }
            recyclerView.layoutManager = GridLayoutManager(context, ITEM_COUNT)
            // Items are selectable here, since isSelectable is always true. Clicks go through
            // FolderItemClickHandler of kind 0, where the search dialog uses kind 1.
            val adapter =
                FolderAdapter(
                    requireContext(),
                    FolderItemClickHandler(0, this@FolderFragment),
                    isSelectable,
                )
            recyclerView.adapter = adapter
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_folder

    override fun onDataChanged() {
        // Returns early while the binding is not initialized, so the toolbar is not read before it
        // exists.
        if (!isBindingInitialized) return
        binding.toolbar.leftImage.setVisibleOrGone(
            App.instance
                .checkValidSubscription(),
        )
    }

    companion object {
        const val ITEM_COUNT = 2
    }
}
