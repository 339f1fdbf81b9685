/*
 * Restores backed-up folders through FolderDao one by one, updating any whose create returns -1
 * when updateExisting is set.
 */
package com.syleto.recorder.model.database.dao

import com.syleto.recorder.model.database.entity.Folder

object FolderBackupSaver {
    suspend fun saveBackups(folderDao: FolderDao, folders: List<Folder>, updateExisting: Boolean) {
        folders.forEach { item ->
            try {
                val id = folderDao.create(item)
                if (id == -1L && updateExisting) {
                    folderDao.update(item)
                }
            } catch (e: Exception) {
                // Rethrowing stops the loop, so later folders are not written.
                e.printStackTrace()
                throw e
            }
        }
    }
}
