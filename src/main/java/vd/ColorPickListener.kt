/*
 * Handles a picked color according to mode: it applies the color either to the note editor's text
 * format or to the folder being edited, and logs an analytics event first in both cases. The
 * fragment passed in must match the mode, because each branch casts it to its own fragment type
 * and a mismatch throws ClassCastException.
 */
package vd

import android.graphics.drawable.GradientDrawable
import com.syleto.core.base.fragment.BaseDialogFragment
import com.syleto.recorder.model.extension.applyFont
import com.syleto.recorder.ui.call.fragment.NoteDialogFragment
import com.syleto.recorder.ui.folder.fragment.ModifyFolderFragment
import com.syleto.recorder.ui.folder.viewmodel.ModifyFolderViewModel
import app.colorpicker.CardModelHolder
import app.colorpicker.ColorFolderItemPicker
import app.colorpicker.ColorPickerListener
import inbox.TextStyle

// Color picker callback: mode 0 colors the note text, any other mode colors the edited folder.
class ColorPickListener(val it: BaseDialogFragment<*, *>, val mode: Int) : ColorPickerListener {
    override fun onColorChanged(item: CardModelHolder) {
        when (mode) {
            0 -> {
                val fragment = it as NoteDialogFragment
                fragment.eventTracker.logEvent("HOME_RECORD_EDIT_COLOR_CLICK")
                val textFormat = fragment.textFormat
                textFormat.textStyle = TextStyle.TEXT_COLOR
                // The color Int is formatted as lowercase hex with no zero padding, so opaque red
                // 0xFFFF0000 becomes "#ffff0000". The style is set to TEXT_COLOR before the format
                // is applied to the content field.
                textFormat.colorHex = String.format("#%x", item.color)
                fragment.binding.etContent.applyFont(textFormat)
            }
            else -> {
                val fragment = it as ModifyFolderFragment
                // The logged flag is true when there is no default folder. The title background is
                // recolored only if it is a GradientDrawable, and the raw color string is read
                // from the item through its cast to ColorFolderItemPicker.
                fragment.eventTracker.logPickColorFolder((fragment.viewModel as ModifyFolderViewModel).defaultFolder == null)
                (fragment.binding.titleText.background as? GradientDrawable)?.setColor(item.color)
                (fragment.viewModel as ModifyFolderViewModel).folder.rawColor = (item as ColorFolderItemPicker).colorString
            }
        }
    }

}
