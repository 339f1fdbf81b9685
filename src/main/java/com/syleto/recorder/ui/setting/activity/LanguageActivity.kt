package com.syleto.recorder.ui.setting.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.banner.AdSize2
import com.syleto.recorder.databinding.ActivityLanguageBinding
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.setting.viewmodel.LanguageViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.throttleClick
import extensions.visibleOrGone
import app.callbacks.CallbackAdapter
import app.picker.LanguageSelectListener
import javax.inject.Inject
import app.picker.PickerAdapter

@AndroidEntryPoint
class LanguageActivity :
    Hilt_LanguageActivity<ActivityLanguageBinding, LanguageViewModel>(LanguageViewModel::class) {
    override fun getLayoutId(): Int = R.layout.activity_language
    override fun getBannerSize(): AdSize2 = AdSize2.MEDIUM

    /**
     * Read once on first use; a missing extra means false.
     */
    val isFirstTimeChoice by lazy {
        intent.getBooleanExtra("IS_FIRST_LAUNCH", false)
    }

    @Inject
    lateinit var eventTracker: EventLogger

    override fun setupViews() {
        super.setupViews()
        eventTracker.logFirstTimeChooseLanguage(isFirstTimeChoice)
        binding.includeToolbar.backIcon.setOnClickListener {
            finish()
        }
        binding.includeToolbar.rightText.text = getString(R.string.save)
        binding.includeToolbar.rightText.visibility = View.VISIBLE
        binding.includeToolbar.nameText.text = getString(R.string.language)
        // Save stores the selected language and applies it (CallbackAdapter kind 10).
        binding.includeToolbar.rightText.throttleClick {
            CallbackAdapter(this, 10).c(binding.includeToolbar.rightText)
        }

        // The tapped row is already marked; the old mark is cleared, so all rows are redrawn.
        lateinit var adapter: PickerAdapter
        adapter = PickerAdapter(LanguageSelectListener { _, _ -> adapter.notifyDataSetChanged() })
        binding.recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager

        // Back is gone on the first-time choice and appears otherwise. When shown, it still
        // just calls finish.
        binding.includeToolbar.backIcon.visibleOrGone(!isFirstTimeChoice)
    }
}
