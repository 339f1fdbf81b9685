/*
 * Builds the intro pages in display order, each pairing a drawable banner with text resolved from
 * string resources through the given context, so the text follows that context's locale.
 */
package com.syleto.recorder.model.model

import android.content.Context
import com.voicerecoder.syleto.R
import java.util.ArrayList

class IntroPageFactory {

    companion object {
        fun getDefault(context: Context): ArrayList<IntroData> {
            return arrayListOf(
                IntroData(
                    banner = R.drawable.bg_intro_2,
                    content = context.getString(R.string.audio_editor)
                ),
                IntroData(
                    banner = R.drawable.bg_intro_4,
                    content = context.getString(R.string.smart_organized)
                )
            )
        }
    }
}
