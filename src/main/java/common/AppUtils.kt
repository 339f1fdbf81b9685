package common

import android.app.Application
import android.graphics.Paint
import android.graphics.Typeface
import com.syleto.recorder.App
import com.syleto.recorder.ui.main.widget.forrmattextview.TextFormat
import com.voicerecoder.syleto.R
import inbox.BulletType
import inbox.InboxMenuItem
import inbox.TextStyle

object AppUtils {
    /** The running application. */
    fun shared(): Application = App.instance

    /**
     * The format menu's buttons, each marked selected when its part is on in [textFormat].
     */
    fun createTextFormatMenus(textFormat: TextFormat): ArrayList<InboxMenuItem> = arrayListOf(
        InboxMenuItem(TextStyle.TEXT_ALIGNMENT, R.drawable.ic_format_align),
        InboxMenuItem(TextStyle.TEXT_STYLE, R.drawable.ic_format_bold, textFormat.fontStyles.contains(Typeface.BOLD)),
        InboxMenuItem(
            TextStyle.TEXT_DECORATION, R.drawable.ic_format_underline,
            textFormat.paintFlags.contains(Paint.UNDERLINE_TEXT_FLAG)
        ),
        InboxMenuItem(TextStyle.BULLET_LIST, R.drawable.ic_format_bullet, textFormat.bulletType == BulletType.BULLET),
        InboxMenuItem(
            TextStyle.NUMBERING_LIST, R.drawable.ic_format_numbering,
            textFormat.bulletType == BulletType.NUMBERING
        ),
    )
}
