/*
 * Shows one tab of recordings as a vertical list. setupView registers for EventBus events and
 * installs the lazily built recorderAdapter. It routes empty-state taps and the view model's
 * isEmptyLiveData to RecorderTabResultHandler, using modes 1 and 0. A SortChangedEvent stores the
 * new sort option, reloads the current filter, and updates the recording it carries, if any.
 * onDataChanged reloads only for premium users, and only once the binding exists. Both adapters
 * come from RecorderTabInvoker, modes 0 and 1, and are built on first access.
 */
package com.syleto.recorder.ui.call.fragment

import ads.AdConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import biometric.BillingManager
import com.syleto.recorder.model.extension.onAvoidDoubleClick
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RecorderTabBinding
import event.SortChangedEvent
import voice.ui.listeners.RecorderSubmitter
import javax.inject.Inject
import vd.RecorderTabInvoker
import vd.RecorderTabResultHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class RecorderTabFragment :
    Hilt_RecorderTabFragment<RecorderTabBinding, RecorderTabViewModel>(RecorderTabViewModel::class) {

    @Inject
    lateinit var eventTracker: EventLogger

    /**
     * Unchecked cast: sharePrefs must be a PreferencesStore, or every read of settings throws.
     */
    val settings: PreferencesStore get() = sharePrefs as PreferencesStore

    @Inject
    lateinit var adConfig: AdConfig

    override fun getLayoutId(): Int {
        return R.layout.fragment_recorder_tab
    }

    /** Set by the voice pager: the voice screen this list sits in. */
    var recorderSubmitter: RecorderSubmitter? = null

    companion object {
        const val DEFAULT_MODE = 0
    }
    override fun onDestroyView() {
        unregisterEventBus()
        super.onDestroyView()
    }

    override fun setupView() {
        // Registered here and unregistered in onDestroyView, so each setupView run needs a
        // matching onDestroyView.
        registerEventBus()
        // Ties data-binding updates to the view's lifecycle, so they stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // The lazy value is cast, so mode 0 must produce a list adapter or this throws.
        binding.rvList.adapter = recorderAdapter as RecyclerView.Adapter<*>
        binding.tvEmpty.onAvoidDoubleClick { RecorderTabResultHandler(this, 1).invoke(it) }
        // Using viewLifecycleOwner removes the observer with the view, so a recreated view doesn't
        // stack a second observer.
        viewModel.isEmptyLiveData.observe(viewLifecycleOwner) { RecorderTabResultHandler(this, 0).invoke(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SortChangedEvent) {
        viewModel.sortOption = event.sortType
        // The reload reads the sort option set on the line above, so these two steps must stay in
        // this order.
        viewModel.loadRecorders(viewModel.filterType, true, callback = RecorderTabInvoker(this, 3))
        event.recorder?.let { recorder ->
            viewModel.updateRecorder(recorder)
        }
    }

    override fun onDataChanged() {
        // Skips the work when no view has been created yet, since there is no binding to refresh.
        if (isBindingInitialized) {
            if (BillingManager.getInstance().isPremiumUser()) {
                viewModel.updatePremiumRecords()
                viewModel.loadRecorders(viewModel.filterType, true)
            }
        }
    }

    /**
     * Each adapter is built once on first read and then kept for the fragment's whole life, so it
     * survives view recreation.
     */
    val searchAdapter by lazy(RecorderTabInvoker(this, 1))
    val recorderAdapter by lazy(RecorderTabInvoker(this, 0))
}
