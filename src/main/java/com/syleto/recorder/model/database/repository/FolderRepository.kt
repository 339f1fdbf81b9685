/*
 * Wraps FolderDao for folder storage and uses RecorderDao to fill in per-folder recording counts.
 * Deleting only stamps deletedAt and saves the folder again; the other methods pass straight to
 * the DAO.
 */
package com.syleto.recorder.model.database.repository

import com.syleto.recorder.model.database.dao.FolderDao
import com.syleto.recorder.model.database.dao.RecorderDao
import com.syleto.recorder.model.database.entity.Folder
import java.util.Date
import java.util.UUID

class FolderRepository(
    private val dao: FolderDao,
    private val recorderDao: RecorderDao,
) {

    /**
     * Copies the DAO result into a mutable ArrayList for callers that need to change it.
     */
    suspend fun getFolders(): ArrayList<Folder> {
        return ArrayList(dao.getFolders())
    }

    /**
     * Mutates the caller's folder instance, so the caller also sees deletedAt set.
     */
    suspend fun deleteFolder(folder: Folder) {
        folder.deletedAt = Date()
        dao.saveFolder(folder)
    }

    suspend fun getFoldersWithRecordCount(): List<Folder> {
        val folders = dao.getFolders()
        // Fetches counts for every folder id in one call rather than once per folder.
        val counts = recorderDao.countFolders(ArrayList(folders.map { it.id }))
        return folders.map { folder ->

            if (folder.name != "All") {
                // A folder with no matching count row, such as an empty folder, gets 0.
                val count = counts.firstOrNull { it.folderId == folder.id }
                folder.numberRecords = count?.count ?: 0
            } else {
                // The "All" folder adds the total number of recordings to its own count
                folder.numberRecords = recorderDao.countRecorders() + folder.numberRecords
            }

            // Returns the same Folder objects from the DAO with numberRecords overwritten.
            folder
        }
    }

    suspend fun getFolderById(id: UUID): Folder? {
        return dao.getFolderById(id)
    }

    suspend fun saveFolder(folder: Folder) {
        return dao.saveFolder(folder)
    }

    suspend fun getFolderByName(name: String): Folder? {
        return dao.getFolderByName(name)
    }

    suspend fun searchFolders(query: String): List<Folder> {
        return dao.searchFolders(query)
    }

    suspend fun saveBackups(list: List<Folder>, overwrite: Boolean = false) {
        dao.saveBackups(list, overwrite)
    }

    suspend fun getAllBackups(): List<Folder> {
        return dao.getAllBackups()
    }

    suspend fun updateUrlFolder(oldUrl: String, newUrl: String) {
        dao.updateUrlFolder(oldUrl, newUrl)
    }
}
