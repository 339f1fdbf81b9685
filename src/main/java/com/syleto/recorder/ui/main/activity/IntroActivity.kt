/*
 * Shows the intro pages in a ViewPager2 and keeps tvContent in step with the selected page. It
 * leaves for LanguageActivity from the last page's next button or from skip. Every page position
 * indexes viewModel.items, so that list must be non-empty before setupViews runs, or reading the
 * first item throws.
 */
package com.syleto.recorder.ui.main.activity

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.adapter.BannerIntroAdapter
import ads.banner.AdSize2
import com.syleto.recorder.model.extension.changeStatusBarColor
import com.syleto.recorder.model.model.IntroData
import com.syleto.recorder.model.utils.EventTracker
import com.syleto.recorder.ui.main.viewmodel.IntroViewModel
import com.syleto.recorder.ui.setting.activity.LanguageActivity
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.IntroBinding
import javax.inject.Inject
import com.syleto.recorder.model.extension.putExtras

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity<IntroBinding, IntroViewModel>(IntroViewModel::class) {
    override fun getBannerSize(): AdSize2 = AdSize2.MEDIUM
    override fun getLayoutId(): Int {
        return R.layout.activity_intro
    }

    @Inject
    lateinit var eventTracker: EventTracker
    private var currentPosition = 0
    private val introPages by lazy { arrayListOf<IntroData>() }


    override fun setupViews() {
        super.setupViews()
        // Two analytics events are logged each time the views are set up: one for the intro screen
        // and one for its first page.
        this.eventTracker.logEvent("SPLASH_SELECT_INTRO_SCREEN")
        this.eventTracker.logEvent("SPLASH_SELECT_INTRO_1_SCREEN")

        changeStatusBarColor(R.color.gray393939)

        // The adapter gets the items of viewModel.items, so pager positions index that list below.
        binding.viewPager.adapter = BannerIntroAdapter(this, 1).apply {
            items.addAll(viewModel.items)
        }

        binding.viewPager.currentItem = 0

        binding.viewPager.isUserInputEnabled = true
        binding.viewPager
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // currentPosition mirrors the selected page, and the text is looked up in
                    // viewModel.items at the same index.
                    currentPosition = position
                    binding.tvContent.text = viewModel.items[position].content
                }
            })

        // Sets the current page's text directly, so tvContent is filled before any page change is
        // reported.
        val currentItem: IntroData = viewModel.items.get(binding.viewPager.currentItem)
        binding.tvContent.text = currentItem.content
        binding.indicator.setViewPager(binding.viewPager)

        binding.tvNext.setOnClickListener {
                // Next advances until the last index. With three items, taps on pages 0 and 1 move
                // forward and the tap on page 2 opens the language screen.
                if (binding.viewPager.currentItem < viewModel.items.size - 1) {
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                } else {
                    openLanguageScreen()
                }
        }

        binding.tvSkip.setOnClickListener {
                openLanguageScreen()
        }
    }

    fun openLanguageScreen() {
        this.eventTracker.logEvent("SPLASH_SELECT_INTRO_SCREEN_CLICK_NEXT")
        val languageIntent = Intent(this, LanguageActivity::class.java)
        // IS_FIRST_LAUNCH is forwarded, false when absent. Finishing means back from the language
        // screen does not return to the intro.
        languageIntent.putExtras("IS_FIRST_LAUNCH" to this.intent.getBooleanExtra("IS_FIRST_LAUNCH", false))
        startActivity(languageIntent)
        finish()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
