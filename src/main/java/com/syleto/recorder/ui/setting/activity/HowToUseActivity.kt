/*
 * Shows three instruction lines, each built from a format string with a marker word inserted and
 * that word coloured in the primary colour. highlightText formats the text, finds the first place
 * the word occurs, puts the span there and sets the result on the given TextView.
 */
package com.syleto.recorder.ui.setting.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.syleto.core.base.viewmodel.BaseViewModel
import com.syleto.recorder.databinding.ActivityHowToUseBinding
import com.syleto.recorder.model.extension.getColorValue
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HowToUseActivity : Hilt_HowToUseActivity<ActivityHowToUseBinding, BaseViewModel>(BaseViewModel::class) {
    override fun getLayoutId(): Int = R.layout.activity_how_to_use
    override fun setupViews() {
        binding.actionBar.nameText.text = getString(R.string.how_to_use)

        highlightText(R.string.s_the_app_will_automatically_record_all_calls, R.string._1, binding.titleText)
        highlightText(R.string.s_call_has_been_recorded, R.string._2, binding.actionText)
        highlightText(R.string.s_calls_are_saved_to_the_app, R.string._3, binding.priceText)

        binding.actionBar.backIcon.setOnClickListener {
            finish()
        }
    }

    fun highlightText(fullTextResId: Int, highlightedWordResId: Int, textView: TextView) {
        val fullText = getString(fullTextResId, getString(highlightedWordResId))
        val spannableString = SpannableString(fullText)
        val highlightedWord = getString(highlightedWordResId)
        // When the word is missing, indexOf gives -1 and coerceAtLeast turns it into 0, so the
        // span then covers the first characters of the text. For a word of length 1 found at index
        // 5, the span runs from 5 up to, but not including, 6.
        val startIndex = fullText.indexOf(highlightedWord).coerceAtLeast(0)
        val endIndex = startIndex + highlightedWord.length

        if (startIndex >= 0 && endIndex >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(getColorValue(R.color.primary)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableString
    }
}
