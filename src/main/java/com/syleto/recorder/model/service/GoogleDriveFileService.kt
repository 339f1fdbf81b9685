/*
 * Wraps blocking Google Drive v3 requests for folders and files in Play services Tasks. Each
 * Task-returning method makes its Drive requests at once on the calling thread. It returns a Task
 * that is already complete, holding either the result or the caught exception; readFile differs
 * and lets its errors throw. The private suspend helpers turn those Tasks back into coroutine
 * results, mapping failure to null. getOrCreateFolder chains them: it looks a folder up by name
 * and creates it under the Drive root only when the lookup gives no id.
 */
package com.syleto.recorder.model.service

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.api.client.http.InputStreamContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GoogleDriveFileService(private val driveService: Drive) : DriveService {
    companion object {
        const val DATABASE = "Recorder Databases"
        const val AUDIO = "Recorder Audio"
        const val COVER_FOLDER = "Recorder CoverFolder"
    }

    /**
     * Creates the folder under the Drive root and asks only for the id field in the reply; a null
     * reply becomes an IOException, so the Task fails instead of succeeding without an id.
     */
    override fun createFolder(name: String): Task<String> {
        val tcs = TaskCompletionSource<String>()
        try {
            val metadata = File()
                .setParents(Collections.singletonList("root"))
                .setMimeType("application/vnd.google-apps.folder")
                .setName(name)
            val googleFile = driveService.files().create(metadata).setFields("id").execute()
                ?: throw IOException("Null result when requesting file creation.")
            tcs.setResult(googleFile.id)
        } catch (e: Exception) {
            tcs.setException(e)
        }
        return tcs.task
    }

    /**
     * Drive's delete has no response body, so a successful Task carries a null Void.
     */
    override fun deleteFile(fileId: String): Task<Void> {
        val tcs = TaskCompletionSource<Void>()
        try {
            tcs.setResult(driveService.files().delete(fileId).execute())
        } catch (e: Exception) {
            tcs.setException(e)
        }
        return tcs.task
    }

    override fun downloadFile(fileId: String, dest: String): Task<java.io.File> {
        val tcs = TaskCompletionSource<java.io.File>()
        val file = java.io.File(dest)
        val file1 = file.parentFile
        // Parent directories are made only when missing, and errors here are only printed; the
        // download still goes ahead and then fails if the folder could not be made.
        if (file1 != null && !file1.exists()) {
            try {
                file1.mkdirs()
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        try {
            val stream = FileOutputStream(file)
            try {
                driveService.files()[fileId].executeMediaAndDownloadTo(stream)
                stream.flush()
            } finally {
                stream.close()
            }
            tcs.setResult(file)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed or partial download leaves no file behind at dest.
            file.delete()
            tcs.setException(e)
        }
        return tcs.task
    }

    /**
     * Resumes with the folder's id, or with null both when no folder matches and when the lookup
     * fails, so callers cannot tell those cases apart.
     */
    private suspend fun getFolderInternal(name: String): String? = suspendCoroutine { continuation ->
        getFolder(name)
            .addOnSuccessListener { folder -> continuation.resume(folder?.id) }
            .addOnFailureListener(ResumeNullOnFailureListener(continuation))
    }

    /**
     * Pages through every folder in the Drive space until one has exactly this name. The query
     * filters only by folder type, so the first match on any page wins, and the Task holds null if
     * no page has one.
     */
    override fun getFolder(name: String): Task<File> {
        val tcs = TaskCompletionSource<File>()
        try {
            var pageToken: String? = null
            var rs: File? = null
            do {
                val fileList = driveService.files().list()
                    .setSpaces("drive")
                    .setQ("mimeType = 'application/vnd.google-apps.folder'")
                    .setPageToken(pageToken)
                    .execute()
                rs = fileList.files.firstOrNull { it.name == name }
                pageToken = fileList.nextPageToken
            } while (rs == null && pageToken != null)
            tcs.setResult(rs)
        } catch (e: Exception) {
            tcs.setException(e)
        }
        return tcs.task
    }

    /**
     * Example: the lookup gives null, so createFolder runs and its new id is returned; if creating
     * fails too, the result is null.
     */
    override suspend fun getOrCreateFolder(name: String): String? {
        var folderId = getFolderInternal(name)
        if (folderId == null) {
            folderId = createFolderInternal(name)
        }
        return folderId
    }

    private suspend fun createFolderInternal(name: String): String? = suspendCoroutine { cont ->
        createFolder(name)
            .addOnSuccessListener(StringSuccessResumeListener(cont))
            .addOnFailureListener(ResumeNullOnFailureListener(cont))
    }

    /**
     * Uses the same paging search as getFolder, but over non-folder files whose type is image,
     * audio or video, matched by exact name.
     */
    override fun isFileExistOnDrive(fileName: String): Task<File> {
        val tcs = TaskCompletionSource<File>()
        try {
            var pageToken: String? = null
            var rs: File? = null
            do {
                val fileList = driveService.files().list()
                    .setSpaces("drive")
                    .setQ("mimeType != 'application/vnd.google-apps.folder' and (mimeType contains 'image/' or mimeType contains 'audio/' or mimeType contains 'video/')")
                    .setPageToken(pageToken)
                    .execute()
                rs = fileList.files.firstOrNull { it.name == fileName }
                pageToken = fileList.nextPageToken
            } while (rs == null && pageToken != null)
            tcs.setResult(rs)
        } catch (e: Exception) {
            tcs.setException(e)
        }
        return tcs.task
    }

    /**
     * Only the first page of parent's children is fetched, since no page token is sent.
     */
    override fun queryFiles(parent: String): Task<FileList> {
        val tcs = TaskCompletionSource<FileList>()
        try {
            val fileList = driveService.files().list()
                .setSpaces("drive")
                .setQ("'$parent' in parents")
                .execute()
            tcs.setResult(fileList)
        } catch (e: Exception) {
            tcs.setException(e)
        }
        return tcs.task
    }

    /**
     * Makes two requests, one for the file's name and one for its content; exceptions from either
     * reach the caller instead of failing the Task.
     */
    @Throws(IOException::class)
    override fun readFile(fileId: String?): Task<Pair<String, String>> {
        val tcs = TaskCompletionSource<Pair<String, String>>()
        val name = driveService.files()[fileId].execute().name
        // InputStreamReader without a charset decodes with the platform default.
        driveService.files()[fileId].executeMediaAsInputStream().use { `is` ->
            BufferedReader(InputStreamReader(`is`)).use { reader ->
                val stringBuilder = StringBuilder()
                val buffer = CharArray(8192)
                var count = 0
                // The content is copied as is, line terminators included.
                while (reader.read(buffer).also { count = it } != -1) {
                    stringBuilder.append(buffer, 0, count)
                }
                tcs.setResult(Pair(name, stringBuilder.toString()))
            }
        }
        return tcs.task
    }

    /**
     * Uploads the local file's bytes as a new Drive file under parent, with the given name and
     * type, and the Task holds the new file's id.
     */
    override fun uploadFile(
        name: String?,
        file: java.io.File?,
        mimeType: String?,
        parent: String
    ): Task<String> {
        val tcs = TaskCompletionSource<String>()
        try {
            val metadata = File()
                .setParents(Collections.singletonList(parent))
                .setMimeType(mimeType)
                .setName(name)
            val inputStream = FileInputStream(file)
            val mediaContent = InputStreamContent(mimeType, inputStream)
            val googleFile = driveService.files().create(metadata, mediaContent)
                .execute()
                ?: throw IOException("Null result when requesting file creation.")
            tcs.setResult(googleFile.id)
        } catch (e: Exception) {
            tcs.setException(e)
        }
        return tcs.task
    }
}
