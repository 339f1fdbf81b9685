package com.syleto.recorder.ui.setting.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.banner.AdSize2
import com.syleto.recorder.databinding.ActivityLanguageBinding
import com.syleto.recorder.model.utils.EventTracker
import com.syleto.recorder.ui.setting.viewmodel.LanguageViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.throttleClick
import extensions.visibleOrGone
import item.PickerItemFactory
import javax.inject.Inject
import app.picker.PickerAdapter

@AndroidEntryPoint
class LanguageActivity :
    BaseActivity<ActivityLanguageBinding, LanguageViewModel>(LanguageViewModel::class) {
    override fun getLayoutId(): Int = R.layout.activity_language
    override fun getBannerSize(): AdSize2 = AdSize2.MEDIUM

    /**
     * Read once on first use; a missing extra means false.
     */
    private val isFirstTimeChoice by lazy {
        intent.getBooleanExtra(AppConstants.EXTRA_FIRST_TIME_CHOICE, false)
    }

    @Inject
    lateinit var eventTracker: EventTracker

    override fun setupViews() {
        super.setupViews()
        eventTracker.logFirstTimeChooseLanguage(isFirstTimeChoice)
        binding.includeToolbar.ivBack.setOnClickListener {
            finish()
        }
        binding.includeToolbar.tvRight.text = getString(R.string.save)
        binding.includeToolbar.tvRight.visibility = View.VISIBLE
        binding.includeToolbar.nameText.text = getString(R.string.language)
        // Save only closes the screen; nothing is written in this method.
        binding.includeToolbar.tvRight.throttleClick {
            finish()
        }

        val adapter = PickerAdapter(PickerItemFactory())
        binding.recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager

        // Back appears only on the first-time choice and is gone otherwise. When shown, it still
        // just calls finish.
        binding.includeToolbar.ivBack.visibleOrGone(isFirstTimeChoice)
    }
}
