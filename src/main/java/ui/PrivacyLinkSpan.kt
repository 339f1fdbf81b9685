/*
 * A clickable span that opens WebViewActivity with the privacy-policy address in its LINK_URL
 * extra and draws its text in gray.
 */
package ui

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util.KeyboardUtils
import com.syleto.recorder.ui.main.activity.PrivacyActivity
import com.syleto.recorder.ui.main.activity.WebViewActivity

class PrivacyLinkSpan(private val activity: PrivacyActivity) : ClickableSpan() {
    override fun onClick(textView: View) {
        val intent = Intent(
            activity,
            WebViewActivity::class.java
        )
        @Suppress("DEPRECATION")
        KeyboardUtils.putExtras(intent, Pair(
            "LINK_URL",
            "https://privacy-policy.example/"
        ))

        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call applies the link colour and an underline; setting the colour afterwards
        // turns the text gray but keeps the underline.
        super.updateDrawState(ds)
        ds.color = Color.GRAY
    }
}
