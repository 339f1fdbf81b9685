/*
 * Copies a local file into the shared Music audio collection through MediaStore and reports the
 * outcome with short toasts on the main thread. saveMediaToExternalStorage builds the new entry's
 * metadata and picks the audio collection Uri for the running API level. It then inserts a row and
 * streams the file's bytes into it, returning true only when the copy completes. getFilterTypes is
 * independent of the copy and maps a call type to a one-element filter list.
 */
package com.syleto.recorder.model.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import com.syleto.recorder.model.model.CallType
import com.voicerecoder.syleto.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaStoreSaver {

    /**
     * Toasts must be shown on the main thread, so this switches to Dispatchers.Main and suspends
     * the caller until the toast is posted.
     */
    private suspend fun toastMessage(context: Context, message: String) {
        withContext(Dispatchers.Main) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only INCOMING and OUTGOING map to themselves; null or any other value falls back to a list
     * holding just VOICE.
     */
    fun getFilterTypes(callType: CallType? = null): ArrayList<CallType> {
        return when (callType) {
            CallType.INCOMING -> arrayListOf(CallType.INCOMING)
            CallType.OUTGOING -> arrayListOf(CallType.OUTGOING)
            else -> arrayListOf(CallType.VOICE)
        }
    }

    suspend fun saveMediaToExternalStorage(context: Context, filePath: String, uri: Uri? = null): Boolean {
        val outputFile = File(filePath)
        // A missing file is created empty, so the copy below then yields an empty entry rather
        // than failing to open the input.
        if (!outputFile.exists()) {
            outputFile.createNewFile()
        }
        val resolver: ContentResolver = context.contentResolver
        val contentUri: Uri?
        val contentValues = ContentValues().apply {
            // The entry takes the source file's name, e.g. a path ending in rec_1.mp3 gives the
            // display name rec_1.mp3.
            put(MediaStore.MediaColumns.DISPLAY_NAME, outputFile.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
            // relative path only applies from api 29
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + "/"
                )
            }
            // RELATIVE_PATH does not exist before API 29, so there the absolute target path under
            // the public Music directory goes into DATA instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val musicRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                put(MediaStore.MediaColumns.DATA, File(musicRoot, outputFile.name).absolutePath)
            }
        }

        // store all to Music
        contentUri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Audio.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY
            )
            else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        try {
            var success = false
            if (contentUri != null) {
                // insert returns null if the row cannot be created; that case skips the copy and
                // reaches the run block below, which shows the failure toast.
                resolver.insert(contentUri, contentValues)?.also {
                    FileInputStream(outputFile).use { inputStream ->
                        // only file-backed output streams are accepted
                        if (resolver.openOutputStream(it).use { stream -> stream !is FileOutputStream }) {
                            toastMessage(context, context.getString(R.string.download_fail))
                            return false
                        }
                        // resolver.openOutputStream returns null when it fails
                        val outputStream = (resolver.openOutputStream(it) ?: return false) as FileOutputStream
                        outputStream.use { _ ->
                            val buf = ByteArray(4096)
                            var len: Int
                            // Copies in 4096-byte chunks; read returns -1 at end of file, which
                            // ends the loop.
                            while (inputStream.read(buf).also { len = it } > 0) {
                                outputStream.write(buf, 0, len)
                            }
                            outputStream.flush()
                            inputStream.close()
                            outputStream.close()
                        }
                        success = true
                    }
                } ?: run {
                    toastMessage(context, context.getString(R.string.download_fail))
                }
            } else {
                toastMessage(context, context.getString(R.string.download_fail))
            }
            // success is set only after the whole copy, so this is the single path that shows the
            // success toast and returns true.
            if (success) {
                toastMessage(context, context.getString(R.string.download_success))
                return true
            }
            return false
        } catch (e: IOException) {
            toastMessage(context, context.getString(R.string.download_fail))
            e.printStackTrace()
            return false
        }
    }
}
