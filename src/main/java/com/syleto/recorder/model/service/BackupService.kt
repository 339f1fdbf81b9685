/*
 * Runs Google Drive backup and restore for the recorder database and its media as an intent-driven
 * service. A SYNC_MODE extra picks backup or restore; each path posts one shared progress
 * notification and talks to Drive through a GoogleDriveFileService whose task listeners are
 * bridged into suspend functions with suspendCoroutine. Outcomes are reported as a broadcast with
 * action BackupService and as EventBus events. suspendSaveData pages recorders out of
 * BackupDatabase into the lateinit repositories and retries a failing page, while media uploads
 * and downloads run as fire-and-forget coroutines. The restoreInfo preference is shared state:
 * suspendSaveData sets isProcessing, throwException and handleBackup clear it, and lastUpdatedAt
 * follows the newest saved recorder.
 */
package com.syleto.recorder.model.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import android.webkit.MimeTypeMap
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.internal.play_billing.f3_2
import com.google.api.services.drive.model.File
import com.syleto.recorder.model.database.BackupDatabase
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.FolderRepository
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.extension.getRecorderDir
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.ui.main.activity.MainActivity
import com.voicerecoder.syleto.R
import app.analytics.PageInfo
import com.syleto.recorder.model.model.PreferencesStore
import events.BackupFinishedEvent
import event.FolderChangedEvent
import event.RecorderChangedEvent
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.util.KeyboardUtils.Companion.createNotificationChannel2
import app.util.KeyboardUtils.Companion.getDatabasesPath
import app.util.KeyboardUtils.Companion.getDownloadPath
import app.util.KeyboardUtils.Companion.getImagesPath
import java.net.URLConnection
import kotlin.coroutines.resume

/**
 * recodeRepository, folderRepository and sharePrefs are lateinit, so they must be assigned before
 * any method that reads them runs.
 */
class BackupService : BackupServiceBase("BackupService") {

    /**
     * Evaluated once on first access: it throws UninitializedPropertyAccessException if sharePrefs
     * is unassigned and ClassCastException if it is not a PreferencesSettings, and later
     * reassignments of sharePrefs are not seen.
     */
    val appSharePrefs: PreferencesSettings by lazy {
        sharePrefs as PreferencesSettings
    }

    override suspend fun onHandleIntent(intent: Intent?) {
        // Without a signed-in Google account the intent is dropped silently, with no notification,
        // broadcast or preference change.
        val helper = getDriveService() ?: return
        val data = intent?.extras
        // API 33 added the typed getSerializable overload; older releases fall back to a cast, and
        // a missing or wrong-typed extra ends handling with no effect.
        val mode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data?.getSerializable("SYNC_MODE", BackupType::class.java)
            } else {
                data?.getSerializable("SYNC_MODE") as? BackupType
            } ?: return
        when (mode) {
            BackupType.BACKUP -> backup(helper)
            BackupType.RESTORE -> restore(helper)
        }
    }

    suspend fun backup(helper: GoogleDriveFileService) {
        // The notification goes up before any Drive call; restore posts under the same
        // NOTIFICATION_ID, so either one replaces the other and one cancel clears it.
        createNotificationChannel2(CHANNEL_ID, "Backup PhotoHidden")
        val notification = createNotification()
        val mNotifyManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        mNotifyManager.notify(NOTIFICATION_ID, notification)
        runRestoreBackup(helper)
    }

    private suspend fun backupInternal(
        helper: GoogleDriveFileService,
        folderId: String
    ): String? {
        // The upload reads a copy in dataDir/tmp, not the live database file; if copyDatabase
        // throws, the exception leaves this method before any upload starts.
        val databaseFile = copyDatabase()
        val mimeType = mimeTypeOf(databaseFile)
        val createFileTask = helper.uploadFile(databaseFile.name, databaseFile, mimeType, folderId)
        // Two failure listeners are registered: the first deletes the local copy, the second
        // resumes the coroutine; on success the copy and continuation go to
        // DeleteCopyAndResumeCallback. handleBackup treats a null result as a failed upload.
        return suspendCoroutine { cont ->
            createFileTask
                .addOnSuccessListener(FunctionSuccessListener(DeleteCopyAndResumeCallback(databaseFile, cont)))
                .addOnFailureListener { databaseFile.delete() }
                .addOnFailureListener(ResumeNullOnFailureListener(cont))
        }
    }

    suspend fun deleteFile(helper: GoogleDriveFileService, file: File) {
        val deleteFileTask = helper.deleteFile(file.id)
        suspendCoroutine<Unit> { cont ->
            deleteFileTask
                .addOnSuccessListener(FunctionSuccessListener(VoidSuccessResumeListener(cont)))
                .addOnFailureListener(UnitFailureResumeListener(cont))
        }
    }

    suspend fun getFileInFolder(
        helper: GoogleDriveFileService,
        folderId: String
    ): Pair<File?, Exception?> {
        val queryFiles = helper.queryFiles(folderId)
        return suspendCoroutine {
            // Only the first file of the query is kept; an empty or null list gives Pair(null,
            // null), which checkExistFileToRestore reports as nothing to restore.
            queryFiles.addOnSuccessListener { list -> it.resume(Pair(list?.files?.firstOrNull(), null)) }
                .addOnFailureListener(FailureResumer(it))
        }
    }

    private suspend fun deleteOldBackup(helper: GoogleDriveFileService, folderId: String) {
        // run makes the query task the receiver, so the listeners attach to it;
        // DeleteOldFilesCallback gets the continuation, this service and helper, and the coroutine
        // resumes through it or through ResumeOnFailureListener.
        helper.queryFiles(folderId).run {
            suspendCoroutine<Unit> {
                addOnSuccessListener(FunctionSuccessListener(DeleteOldFilesCallback(it, this@BackupService, helper))).addOnFailureListener(ResumeOnFailureListener(it))
            }
        }
    }

    suspend fun getFolder(helper: GoogleDriveFileService): Pair<File?, Exception?> {
        // Backup and restore find each other's data only because getFolder and createFolder use
        // this same folder name.
        val queryFolders = helper.getFolder("Recorder Databases")
        return suspendCoroutine {
            queryFolders.addOnSuccessListener(FunctionSuccessListener(DriveFileResumer(it)))
                .addOnFailureListener(DriveFailureResumer(it))
        }
    }

    suspend fun createFolder(helper: GoogleDriveFileService): Pair<String?, Exception?> {
        val queryFolders = helper.createFolder("Recorder Databases")
        return suspendCoroutine {
            queryFolders.addOnSuccessListener(FunctionSuccessListener(StringResultCallback(it)))
                .addOnFailureListener(ResultOnFailureListener(it))
        }
    }

    suspend fun isFileExistOnDrive(helper: GoogleDriveFileService, filePath: String): File? {
        val fileExistOnDrive = helper.isFileExistOnDrive(filePath)
        return suspendCoroutine {
            fileExistOnDrive.addOnSuccessListener(FunctionSuccessListener(FileResultResumer(it)))
                .addOnFailureListener(ResumeNullOnFailureListener(it))
        }
    }

    suspend fun downloadFile(
        helper: GoogleDriveFileService,
        file: File
    ): Pair<String?, Exception?> {
        // Every download targets this one fixed path, built by appending the name to
        // getDownloadPath() with no separator added.
        val destPath = getDownloadPath() + "callrecorder-backup.db"
        val fileDownLoad = helper.downloadFile(file.id, destPath)
        return suspendCoroutine {
            fileDownLoad.addOnSuccessListener(FunctionSuccessListener(FileDownloadSuccessCallback(it, destPath)))
                .addOnFailureListener(FileDownloadFailureListener(it, destPath))
        }
    }

    suspend fun checkDownloadFileToRestore(
        helper: GoogleDriveFileService,
        file: File
    ): String? {
        // Returns the downloaded path on success; on failure it clears isProcessing, broadcasts a
        // DOWNLOAD_FILE error and returns null. A null path with no exception is returned as null
        // with no report.
        val downloadResult = downloadFile(helper, file)
        val (downloadFile, exception) = downloadResult
        if (exception != null) {
            appSharePrefs.restoreInfo = appSharePrefs.restoreInfo.also { data ->
                data.isProcessing = false
            }
            throwException(
                BackupType.RESTORE, DriveOperation.DOWNLOAD_FILE,
                getString(R.string.error),
                exception.localizedMessage ?: getString(R.string.restore_failure_error)
            )
            return null
        }

        return downloadFile
    }

    suspend fun checkExistFolder(helper: GoogleDriveFileService): File? {
        val folderResult = getFolder(helper)
        val (folderFile, exception) = folderResult
        // Title and message depend on the case: a query error gives error with the exception text,
        // or restore_failure_error when that text is null; a successful query that finds no folder
        // gives notice with nothing_to_restore.
        if (exception != null || folderFile == null) {
            throwException(
                BackupType.RESTORE, DriveOperation.GET_FILE,
                if (exception != null) getString(R.string.error) else getString(R.string.notice),
                exception?.localizedMessage ?: getString(
                    if (exception != null) R.string.restore_failure_error
                    else R.string.nothing_to_restore
                )
            )
            return null
        }
        return folderFile
    }


    suspend fun checkExistFileToRestore(
        helper: GoogleDriveFileService,
        folder: File
    ): File? {
        val result = getFileInFolder(helper, folder.id)
        val (folderFilResult, exception) = result
        // Same reporting as checkExistFolder, applied to the first file inside the backup folder,
        // so an empty folder ends restore with the nothing_to_restore notice.
        if (exception != null || folderFilResult == null) {
            throwException(
                BackupType.RESTORE, DriveOperation.GET_FILE,
                if (exception != null) getString(R.string.error) else getString(R.string.notice),
                exception?.localizedMessage ?: getString(
                    if (exception != null) R.string.restore_failure_error
                    else R.string.nothing_to_restore
                )
            )
            return null
        }
        return folderFilResult
    }

    private fun copyDatabase(): java.io.File {
        val appPath = getDatabasesPath()
        val inPath = appPath + "callrecorder.db"
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The prefix check is case-sensitive. Manufacturer maker with model maker_x1 matches,
        // giving Maker x1; manufacturer maker with model X1_Pro does not, giving Maker X1 Pro.
        val deviceName = (
            if (model.startsWith(manufacturer, false)) model.replaceFirstChar { it.uppercase() }
            else manufacturer.replaceFirstChar { it.uppercase() } + " " + model
            ).replace("_", " ")
        val currentDaTe = f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null)
        // The name joins the database name, the f3_2.c string for now, the literal 2 and the
        // device name with underscores; copyTo creates missing parent directories and, with
        // overwrite left false, throws if that name already exists.
        val outPath = applicationInfo.dataDir + "/tmp/" +
            listOf("callrecorder.db", currentDaTe, 2, deviceName).joinToString("_")
        java.io.File(inPath).copyTo(java.io.File(outPath))
        return java.io.File(outPath)
    }

    private fun createNotification(): Notification {
        val notificationIntent = Intent(this, MainActivity::class.java)
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later; CLEAR_TOP with
        // SINGLE_TOP brings an existing MainActivity in the task forward instead of stacking a new
        // one.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        // Indeterminate is true, so the 100 and 50 values set no bar position and the bar only
        // animates.
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("Recorder Sync And Backup")
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setProgress(100, 50, true)
        return builder.build()
    }

    companion object {
        private const val CHANNEL_ID = "CHANNEL_ID"
        private const val NOTIFICATION_ID = -9999
    }

    /**
     * Only the file-name part of coverImage is used, so the stored directory does not decide where
     * the cover lands under getImagesPath().
     */
    fun checkIfImageDownloaded(helper: GoogleDriveFileService, folders: List<Folder>) {
        if (folders.isEmpty()) return
        folders.forEach { folder ->
            val imageFile = java.io.File(folder.coverImage).name
            downloadFileFormDrive(true, helper, imageFile, folder.url)
        }
    }

    fun checkIfRecorderDownloaded(helper: GoogleDriveFileService, recodes: List<Recorder>) {
        if (recodes.isEmpty()) return
        recodes.forEach { recorder ->
            downloadFileFormDrive(false, helper, recorder.fileName, recorder.url)
        }
    }

    /**
     * Returns without waiting: the download runs in GlobalScope on Dispatchers.IO, is not tied to
     * this service, and the caller gets no result.
     */
    private fun downloadFileFormDrive(
        isImage: Boolean = false,
        helper: GoogleDriveFileService,
        fileName: String,
        fileUrl: String?
    ) {
        val filePath = if (isImage) {
            java.io.File(getImagesPath() + "/" + fileName)
        } else {
            java.io.File(getRecorderDir() + "/" + fileName)
        }
        // A file already present locally, or a missing or empty URL, skips the download, so
        // repeated calls fetch only what is absent.
        if (filePath.exists()) return
        val url = fileUrl ?: ""
        if (url.isEmpty()) return
        GlobalScope.launch(Dispatchers.IO) { downloadFileTo(helper, url, filePath) }
    }

    /**
     * Does not throw: it clears isProcessing, broadcasts the title and message for the failing
     * step, and removes the progress notification.
     */
    fun throwException(
        mode: BackupType,
        method: DriveOperation,
        title: String,
        message: String
    ) {
        appSharePrefs.restoreInfo = appSharePrefs.restoreInfo.also { info ->
            info.isProcessing = false
        }
        sendData(mode, method, title, message)
        val mNotifyManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        mNotifyManager.cancel(NOTIFICATION_ID)
    }

    suspend fun restore(helper: GoogleDriveFileService) {
        createNotificationChannel2(CHANNEL_ID, "Restore PhotoHidden")
        val notification = createNotification()
        val mNotifyManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        mNotifyManager.notify(NOTIFICATION_ID, notification)
        runRestoreCheck(helper, mNotifyManager)
    }


    fun sendData(
        mode: BackupType,
        step: DriveOperation,
        title: String,
        message: String?
    ) {
        // Receivers match on action BackupService; MESSAGE is put only when non-null, so
        // handleBackup's error broadcast carries TITLE, SYNC_MODE and SYNC_STEP but no MESSAGE.
        val intent = Intent()
        intent.action = "BackupService"
        val bundle = Bundle()
        message?.let {
            bundle.putString("MESSAGE", message)
        }
        bundle.putString("TITLE", title)
        bundle.putSerializable("SYNC_MODE", mode)
        bundle.putSerializable("SYNC_STEP", step)
        intent.putExtras(bundle)
        sendBroadcast(intent)
    }

    /**
     * Reads from BackupDatabase through local repositories whose names shadow the lateinit fields;
     * the writes go to the fields, through this.folderRepository here and recodeRepository inside
     * queryAndSave.
     */
    suspend fun suspendSaveData(helper: GoogleDriveFileService, isBackup: Boolean): Exception? {
        val pageInfo = PageInfo()

        val recoderDatabase = BackupDatabase.getDatabase(applicationContext)
        val folderRepository = FolderRepository(
            recoderDatabase.folderDao(),
            recoderDatabase.recorderDao()
        )
        val recodeRepository = RecorderRepository(recoderDatabase.recorderDao())

        // The also block changes the object, and the assignment back to restoreInfo is what
        // persists the flag.
        appSharePrefs.restoreInfo = appSharePrefs.restoreInfo.also { data ->
            data.isProcessing = true
        }
        val folders = folderRepository.getAllBackups()
        // A failure saving folders returns that exception with isProcessing still true and before
        // any recorder page is read.
        try {
            this.folderRepository.saveBackups(folders, !isBackup)
        } catch (e: Exception) {
            return e
        }
        // Folder uploads start without being awaited and run alongside the recorder paging below.
        launch {
            BackupUploadCoroutine(
                this@BackupService,
                helper,
                folders,
                folderRepository
            ).invoke()
        }
        // isBackup is passed as false whatever this call received, so recorders are always saved
        // with flag true, filtered by the lastUpdatedAt currently stored in restoreInfo.
        return queryAndSave(
            helper,
            recodeRepository,
            pageInfo,
            false,
            appSharePrefs.restoreInfo.lastUpdatedAt
        )
    }

    suspend fun handleBackup(helper: GoogleDriveFileService, folderId: String) {
        // The change to isProcessing is persisted only by the assignment back to
        // appSharePrefs.restoreInfo in either branch below.
        val uploadFileResult = backupInternal(helper, folderId)
        val restoreInfo = appSharePrefs.restoreInfo.also { data ->
            data.isProcessing = false
        }
        // The returned Drive id is stored as restoreFile with the current time; deleteOldBackup
        // runs only after an upload succeeded.
        uploadFileResult?.let {
            restoreInfo.restoreFile = uploadFileResult
            appSharePrefs.latestBackupTime = Calendar.getInstance().timeInMillis
            appSharePrefs.restoreInfo = restoreInfo
            sendData(
                BackupType.BACKUP,
                DriveOperation.SAVE_DATA,
                getString(R.string.successful),
                getString(R.string.your_data_backup_successfully)
            )
            deleteOldBackup(helper, folderId)
        } ?: run {
            appSharePrefs.restoreInfo = restoreInfo
            sendData(
                BackupType.BACKUP,
                DriveOperation.SAVE_DATA,
                getString(R.string.error),
                null
            )
        }
        // The event carries whether the upload succeeded.
        EventBus.getDefault().post(BackupFinishedEvent(uploadFileResult != null))
        val mNotifyManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        mNotifyManager.cancel(NOTIFICATION_ID)
    }

    /**
     * Saves the recorders page by page; any failure on a page goes through
     * [retryQueryAndSave], and a successful retry continues with the next page.
     */
    suspend fun queryAndSave(
        helper: GoogleDriveFileService, repository: RecorderRepository,
        pageInfo: PageInfo, isBackup: Boolean, updatedAt: String?
    ): Exception? {
        // The page counter advances before the read, so a retry after an exception reuses that
        // page number; each page holds up to 200 recorders, and an empty page ends paging with
        // null.
        val retryException = try {
            pageInfo.page++
            val recoders = repository.getAllBackups(
                pageInfo.page,
                200,
                updatedAt
            )
            if (recoders.isEmpty()) return null
            recodeRepository.saveBackups(recoders, !isBackup)
            // The last record's updatedAt is stored after each saved page, but the updatedAt
            // filter passed to later pages stays the same for the whole run.
            recoders.lastOrNull()?.updatedAt?.let { lastDate ->
                appSharePrefs.restoreInfo = appSharePrefs.restoreInfo.also { data ->
                    data.lastUpdatedAt = f3_2.c(lastDate, "yyyy-MM-dd HH:mm:ss", null)
                }
            }
            // Drive sync for the page is launched and not awaited, so the next page is read while
            // uploads may still run.
            launch {
                syncRecorders(helper, recoders, repository)
            }
            // One nested call per page: 10,000 recorders at 200 per page nest 50 calls, plus one
            // for the final empty page.
            return queryAndSave(helper, repository, pageInfo, isBackup, updatedAt)
        } catch (e: Exception) {
            retryQueryAndSave(repository, pageInfo, 0, updatedAt)
        }
        // A null from the retry means the failed page was saved, so paging resumes at the next
        // page; an exception stops paging and is returned.
        return retryException ?: queryAndSave(helper, repository, pageInfo, isBackup, updatedAt)
    }

    suspend fun retryQueryAndSave(
        repository: RecorderRepository,
        pageInfo: PageInfo,
        times: Int,
        updatedAt: String?,
        saveException: Exception? = null
    ): Exception? {
        // times counts failed attempts: the first retry runs with 0 and each failure recurses with
        // times + 1 and its exception, so the same page is tried at most five times with no delay
        // and the fifth failure's exception is returned.
        if (times >= 5) {
            return saveException
        }
        return try {
            val resultData =
                repository.getAllBackups(
                    pageInfo.page,
                    200,
                    updatedAt
                )
            // Uses the one-argument saveBackups overload, while queryAndSave passes the flag
            // explicitly.
            recodeRepository.saveBackups(resultData)
            resultData.lastOrNull()?.updatedAt?.let { lastDate ->
                appSharePrefs.restoreInfo = appSharePrefs.restoreInfo.also { data ->
                    data.lastUpdatedAt = f3_2.c(lastDate, "yyyy-MM-dd HH:mm:ss", null)
                }
            }
            // No Drive helper is passed in, so one is fetched here; without a signed-in account
            // the page is saved but not synced.
            getDriveService()?.let { driveHelper ->
                launch {
                    syncRecorders(driveHelper, resultData, repository)
                }
            }
            null
        } catch (e: Exception) {
            retryQueryAndSave(
                repository,
                pageInfo,
                times + 1,
                updatedAt,
                e
            )
        }
    }

    suspend fun updateFileImageURL(
        folder: Folder,
        file: File
    ) {
        val fileName = java.io.File(folder.coverImage).name
        // Only a Drive file whose name equals the file-name part of coverImage updates the folder;
        // any other file returns without a write or event.
        if (!file.name.equals(fileName)) return
        folderRepository.updateUrlFolder(file.id, folder.coverImage)
        EventBus.getDefault().post(FolderChangedEvent(true))
    }

    suspend fun updateFileRecorderURL(
        recorder: Recorder,
        file: File
    ) {
        // The name must match recorder.fileName exactly, or nothing is written and no event is
        // posted.
        if (!file.name.equals(recorder.fileName)) return
        recodeRepository.updateUrlRecorder(file.id, recorder.fileName)
        EventBus.getDefault().post(RecorderChangedEvent(true))
    }

    /**
     * Upload ảnh lên google drive.
     *  - Nếu upload thành công: update url ảnh trong db ứng dụng và gửi event để update list ảnh.
     *  - Nếu không: do nothing.
     */
    fun uploadImageToDrive(
        helper: GoogleDriveFileService,
        images: List<Folder>,
        repository: FolderRepository
    ) {
        // toMutableList gives uploadCoverImages its own list, so later changes to the caller's
        // list do not reach it; GlobalScope runs the work apart from this service.
        GlobalScope.launch(Dispatchers.IO) {
            uploadCoverImages(helper, images.toMutableList(), repository)
        }
    }


    /**
     * Upload cuộc gọi lên google drive
     * - nếu upload thành công: update url file trong db ứng dụng.
     * - nếu không: do nothing
     */
    fun uploadRecorderToDrive(
        helper: GoogleDriveFileService,
        recorders: List<Recorder>,
        repository: RecorderRepository
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            uploadRecorders(helper, recorders.toMutableList(), repository)
        }
    }

    /**
     * A successful upload's file id is written through both the passed repository and the
     * folderRepository field before FolderChangedEvent is posted; a null result changes nothing.
     */
    suspend fun uploadFileImage(
        helper: GoogleDriveFileService,
        folder: Folder,
        folderId: String,
        repository: FolderRepository
    ) {
        val fileUploadResult = uploadFileDrive(helper, folderId, java.io.File(folder.coverImage))
        fileUploadResult?.let { fileId ->
            repository.updateUrlFolder(fileId, folder.coverImage)
            folderRepository.updateUrlFolder(fileId, folder.coverImage)
            EventBus.getDefault().post(FolderChangedEvent(true))
        }
    }

    suspend fun uploadFileRecorder(
        helper: GoogleDriveFileService,
        recorder: Recorder,
        folderId: String,
        repository: RecorderRepository
    ) {
        val fileUploadResult = uploadFileDrive(
            helper,
            folderId,
            java.io.File(getRecorderDir() + "/" + recorder.fileName)
        )
        fileUploadResult?.let { fileId ->
            repository.updateUrlRecorder(fileId, recorder.fileName)
            recodeRepository.updateUrlRecorder(fileId, recorder.fileName)
            EventBus.getDefault().post(RecorderChangedEvent(true))
        }
    }

    private suspend fun uploadFileDrive(
        helper: GoogleDriveFileService,
        folderId: String,
        file: java.io.File
    ): String? {
        val mimeType = mimeTypeOf(file)
        val createFileTask = helper.uploadFile(file.name, file, mimeType, folderId)
        // Resolves to the String the callers use as the Drive file id; uploadFileImage and
        // uploadFileRecorder write a URL only when it is non-null.
        return suspendCoroutine { cont ->
            createFileTask
                .addOnSuccessListener(FunctionSuccessListener(StringSuccessResumeListener(cont)))
                .addOnFailureListener(LoggingFailureListener(cont))
        }
    }

    /**
     * Drive helper for the last signed-in Google account, or null when no account is signed in.
     */
    private fun getDriveService(): GoogleDriveFileService? {
        val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(this)
        return DriveServiceFactory.create(this, account ?: return null)
    }

    private fun mimeTypeOf(file: java.io.File): String? {
        // The extension lookup comes first; when MimeTypeMap has no entry the name-based guess is
        // tried, and null goes to uploadFile when both miss.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
            ?: URLConnection.guessContentTypeFromName(file.name)
    }

    /**
     * Written to by queryAndSave, retryQueryAndSave, updateFileRecorderURL and uploadFileRecorder;
     * any of them running before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var recodeRepository: RecorderRepository
    lateinit var folderRepository: FolderRepository
    /**
     * Read once through appSharePrefs, so it must hold a PreferencesSettings before the first
     * preference access.
     */
    lateinit var sharePrefs: PreferencesStore
}
