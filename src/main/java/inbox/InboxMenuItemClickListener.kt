package inbox

import android.graphics.Paint
import android.graphics.Typeface
import com.syleto.recorder.ui.main.widget.forrmattextview.TextFormat
import com.syleto.recorder.ui.main.widget.forrmattextview.TextFormatMenuView

/**
 * Turns a click on a format menu button into the next format: bold and underline switch on or
 * off, alignment goes round left, centre, right, and the list buttons switch their marker. The
 * menu then shows the new format and its listener applies it.
 */
class InboxMenuItemClickListener(private val view: TextFormatMenuView) {
    fun onInboxMenuItemClicked(item: InboxMenuItem) {
        val current = view.textFormat
        val fontStyles = ArrayList(current.fontStyles)
        val paintFlags = ArrayList(current.paintFlags)
        var bulletType = current.bulletType
        var alignment = current.textAlignment
        when (item.textStyle) {
            TextStyle.TEXT_STYLE -> if (!fontStyles.remove(Typeface.BOLD)) fontStyles.add(Typeface.BOLD)
            TextStyle.TEXT_DECORATION ->
                if (!paintFlags.remove(Paint.UNDERLINE_TEXT_FLAG)) paintFlags.add(Paint.UNDERLINE_TEXT_FLAG)
            TextStyle.TEXT_ALIGNMENT -> alignment = TextAlignment.entries[(alignment.ordinal + 1) % TextAlignment.entries.size]
            TextStyle.BULLET_LIST -> bulletType = if (bulletType == BulletType.BULLET) BulletType.NONE else BulletType.BULLET
            TextStyle.NUMBERING_LIST -> bulletType = if (bulletType == BulletType.NUMBERING) BulletType.NONE else BulletType.NUMBERING
            else -> {}
        }
        val next = TextFormat(
            current.fontName, current.fontSize, current.backgroundColor, current.colorHex,
            fontStyles, paintFlags, bulletType, current.content, alignment, current.isVisible, current.isEditable
        )
        next.textStyle = item.textStyle
        view.textFormat = next
        view.listener?.onTextFormatChanged(next)
    }
}
