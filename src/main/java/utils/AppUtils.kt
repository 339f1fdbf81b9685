package utils

import android.content.Context
import java.io.File

object AppUtils {
    /** The app's own folder for files picked from the device (folder cover images). */
    @JvmStatic
    fun getImportDirectory(context: Context): String = File(context.filesDir, "import").absolutePath
}
