package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * The font resource with this id, or null for id 0 or a font that cannot be loaded.
 */
fun Int.load(context: Context): Typeface? =
    if (this == 0) null else try {
        ResourcesCompat.getFont(context, this)
    } catch (e: Exception) {
        null
    }
