package com.syleto.recorder.ui.call.fragment

import dialog.AdConfig
import adapter.RecorderAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import biometric.BillingManager
import com.syleto.core.base.fragment.BaseFragment
import com.syleto.recorder.model.extension.onAvoidDoubleClick
import com.syleto.recorder.model.utils.EventTracker
import com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.RecorderTabBinding
import event.SortChangedEvent
import voice.ui.listeners.RecorderSubmitter
import javax.inject.Inject
import vd.RecorderTabInvoker
import vd.RecorderTabResultHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class RecorderTabFragment :
    BaseFragment<RecorderTabBinding, RecorderTabViewModel>(RecorderTabViewModel::class) {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var adConfig: AdConfig

    override fun getLayoutId(): Int {
        return R.layout.fragment_recorder_tab
    }

    @Inject
    lateinit var navigationHelper: RecorderSubmitter

    companion object {
        const val DEFAULT_MODE = 0
    }
    override fun J() {
        unregisterEventBus()
        super.J()
    }

    override fun setupView() {
        // Registered here and unregistered in J, so each setupView run needs a matching J.
        registerEventBus()
        binding.o(x())
        binding.rvList.layoutManager = LinearLayoutManager(p())
        // The lazy value is cast, so mode 0 must produce a RecorderAdapter or this throws.
        binding.rvList.adapter = recorderAdapter as RecorderAdapter
        binding.tvStartRecording.onAvoidDoubleClick(onClick = RecorderTabResultHandler(this,1))
        // Mode 0 observes the empty flag, and mode 1 above handles the start-recording click.
        viewModel.isEmptyLiveData.observe(this,
            RecorderTabResultHandler(this,0)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SortChangedEvent) {
        viewModel.sortType = event.sortType
        // Reloads with the current filter after the new sort type is stored. The recorder carried
        // by the event, if any, is then updated.
        viewModel.loadRecorders(viewModel.currentFilterType, onComplete = RecorderTabInvoker(this, 3))
        event.recorder?.let { recorder ->
            viewModel.updateRecorder(recorder, viewModel.originalRealmInstance)
        }
    }

    /**
     * Does nothing before the binding exists, and reloads only for premium users after premium
     * records are updated.
     */
    override fun onDataChanged() {
        if (isBindingInitialized()) {
            if (BillingManager.getInstance().isPremium()) {
                viewModel.updatePremiumRecords()
                viewModel.loadRecorders(viewModel.currentFilterType)
            }
        }
    }

    /**
     * Both adapters are built on first access by RecorderTabInvoker, mode 1 for search and mode 0
     * for the list.
     */
    val searchAdapter by lazy(RecorderTabInvoker(this, 1))
    val recorderAdapter by lazy(RecorderTabInvoker(this, 0))
}
