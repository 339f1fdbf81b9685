/*
 * Shows the privacy text with the policy phrase styled as a green clickable span, under a title
 * painted with a vertical gradient. The continue button opens ComeBackActivity and closes this
 * screen.
 */
package com.syleto.recorder.ui.main.activity

import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import com.syleto.core.base.viewmodel.BaseViewModel
import com.syleto.recorder.model.extension.getColor
import com.syleto.recorder.model.extension.getColorValue
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PrivacyBaseBinding
import ui.PrivacyLinkSpan

@AndroidEntryPoint
class PrivacyActivity : Hilt_PrivacyActivity<PrivacyBaseBinding, BaseViewModel>(BaseViewModel::class) {

    override fun setupViews() {
        // The policy phrase is formatted into the longer sentence and then found again with
        // indexOf to place the spans.
        val fullPolicy =
            getString(R.string.our_privacy_policy_contains_comprehensive_information, getString(R.string.pprivacy_policy))
        val spannableStringBuilder = SpannableString(fullPolicy)
        // indexOf returns -1 if the phrase is absent, and coerceAtLeast turns that into 0, so the
        // spans then start at the beginning of the text. For example, a 14-character phrase at
        // index 30 is spanned from 30 to 44.
        val index = (fullPolicy.indexOf(getString(R.string.pprivacy_policy)))
            .coerceAtLeast(0)
        val endIndex = index + getString(R.string.pprivacy_policy).length
        if (index >= 0 && endIndex >= 0) {
            spannableStringBuilder.setSpan(
                PrivacyLinkSpan(this),
                index,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(getColorValue(R.color.colorGreen)),
                index,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.run {
            // Without LinkMovementMethod, taps would not reach the clickable span.
            policyText.movementMethod = LinkMovementMethod.getInstance()
            policyText.text = spannableStringBuilder

            // The gradient runs from y 0 to the text size in pixels; CLAMP holds the end colour
            // below that height.
            titleText.paint.shader = LinearGradient(
                0F, 0F, 0F, titleText.textSize, getColor("#FCD033"),
                getColor("#FF8540"), Shader.TileMode.CLAMP
            )

            // Accepting goes on with the first run: the premium offer, then the intro pages.
            continueButton.setOnClickListener {
                startActivity(Intent(this@PrivacyActivity, ComeBackActivity::class.java))
                // Finishing here keeps back navigation from returning to this screen.
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy
    }
}
