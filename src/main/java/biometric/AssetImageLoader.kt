package biometric

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

/** Decodes the images bundled under assets/<folderName>/ (languages, covers, backgrounds). */
object AssetImageLoader {
    /** The asset image; an asset that does not exist throws IOException. */
    @JvmStatic
    fun load(context: Context, imageName: String, folderName: String): Bitmap =
        context.assets.open("$folderName/$imageName").use { BitmapFactory.decodeStream(it) }

    /** The asset image, or null when there is no such asset (the name may be a file path instead). */
    @JvmStatic
    fun loadBitmap(context: Context, imageName: String?, folderName: String): Bitmap? =
        try {
            load(context, imageName.orEmpty(), folderName)
        } catch (e: IOException) {
            null
        }
}
