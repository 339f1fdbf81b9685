/*
 * Wraps a RecorderDao so that callers get Recorder objects instead of the DAO's joined rows. Most
 * reads take each row's recorder, copy that row's folder onto it, and return the results in a
 * mutable ArrayList. Writes, deletes, counts and flag checks go straight to the DAO without
 * changes. Backup reads turn a page number into a row offset, and they switch to a separate DAO
 * query when an updatedAt value is given.
 */
package com.syleto.recorder.model.database.repository

import com.syleto.recorder.model.database.dao.RecorderDao
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.CallType
import java.util.UUID

class RecorderRepository(
    private val dao: RecorderDao
) {
    suspend fun saveRecorder(recorder: Recorder) = dao.saveRecorder(recorder)

    suspend fun update(recorder: Recorder) = dao.update(recorder)

    /**
     * The apply block sets folder on the DAO's own recorder instance and does not copy it. The
     * list keeps the order the DAO returns, and an empty result gives an empty ArrayList.
     */
    suspend fun getRecorders(types: List<CallType>): ArrayList<Recorder> {
        return ArrayList(dao.getRecorders(types).map {
            it.recorder.apply {
                folder = it.folder
            }
        })
    }

    /**
     * The DAO row is used directly with no null check, so this method has no case for a missing
     * id. The folder is attached the same way as in the list reads.
     */
    suspend fun getRecorderById(id: UUID): Recorder {
        val recorderWithFolder = dao.getRecorderById(id)
        return recorderWithFolder.recorder.apply {
            folder = recorderWithFolder.folder
        }
    }

    suspend fun getRecordersByFolderId(
        types: List<CallType>,
        folderId: UUID
    ): ArrayList<Recorder> {
        return ArrayList(dao.getRecordersByFolderId(types, folderId).map {
            it.recorder.apply {
                folder = it.folder
            }
        })
    }

    /**
     * The recorder is returned as the DAO gives it, with no folder attached. The result is null
     * when the DAO finds no match.
     */
    suspend fun getRecorderByName(name: String): Recorder? {
        return dao.getRecorderByName(name)
    }

    suspend fun getRecordersSortedByName(types: List<CallType>): ArrayList<Recorder> {
        return ArrayList(dao.getRecordersSortedByName(types).map {
            it.recorder.apply {
                folder = it.folder
            }
        })
    }

    suspend fun getRecordersSortedByFolder(types: List<CallType>): ArrayList<Recorder> {
        return ArrayList(dao.getRecordersSortedByFolder(types).map {
            it.recorder.apply {
                folder = it.folder
            }
        })
    }

    suspend fun getFavourites(types: List<CallType>): ArrayList<Recorder> {
        return ArrayList(dao.getFavourites(types).map {
            it.recorder.apply {
                folder = it.folder
            }
        })
    }

    suspend fun getRecordersByName(name: String, types: List<CallType>): ArrayList<Recorder> {
        return ArrayList(dao.getRecordersByName(name, types).map {
            it.recorder.apply {
                folder = it.folder
            }
        })
    }

    suspend fun getTrash(): ArrayList<Recorder> {
        return ArrayList(dao.getTrash().map {
            it.recorder.apply {
                folder = it.folder
            }
        })
    }

    suspend fun getSecrets(): ArrayList<Recorder> {
        return ArrayList(dao.getSecrets().map {
            it.recorder.apply {
                folder = it.folder
            }
        })
    }

    suspend fun deleteRecorder(recorder: Recorder) {
        dao.deleteRecorder(recorder)
    }

    suspend fun doesTableHaveRecords(): Boolean {
        return dao.doesTableHaveRecords()
    }

    suspend fun updateRecordsToPremium() {
        return dao.updateRecordsToPremium()
    }

    /**
     * The call types are fixed to VOICE, so callers cannot choose which types to get, unlike the
     * other list reads.
     */
    suspend fun getRecentRecorders(): ArrayList<Recorder> {
        return ArrayList(dao.getRecentRecorders(listOf(CallType.VOICE)).map {
            it.recorder.apply {
                folder = it.folder
            }
        })
    }

    /**
     * The declared return type is List, but the value is built as an ArrayList like the other
     * reads.
     */
    suspend fun searchRecorders(
        query: String, types: List<CallType>
    ): List<Recorder> {
        return ArrayList(dao.searchRecorders(query, types).map {
            it.recorder.apply {
                folder = it.folder
            }
        })
    }

    suspend fun countSimilarNames(name: String): Int {
        return dao.countSimilarNames(name)
    }

    suspend fun deleteLatestRecorder() {
        dao.deleteLatestRecorder()
    }

    suspend fun updateUrlRecorder(oldUrl: String, newUrl: String) {
        return dao.updateUrlRecorder(oldUrl, newUrl)
    }

    suspend fun saveBackups(
        recorders: List<Recorder>,
        replace: Boolean = false
    ) {
        dao.saveBackups(recorders, replace)
    }

    /**
     * The offset is page times limit, so page is zero-based. For example, page 2 with limit 50
     * skips 100 rows, and page 0 starts at the first row.
     */
    suspend fun getAllBackups(
        page: Int,
        limit: Int,
        updatedAt: String? = null
    ) = if (updatedAt == null) {
        dao.getAllBackups(limit, page * limit)
    } else {
        dao.getAllBackupsFromUpdatedAt(updatedAt, limit, page * limit)
    }
}
