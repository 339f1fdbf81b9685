package inbox

import com.syleto.recorder.ui.main.widget.forrmattextview.TextFormat

/**
 * Told the new format after a format menu button changes it; textStyle names the changed part.
 */
interface TextFormatMenuListener {
    fun onTextFormatChanged(textFormat: TextFormat)
}
