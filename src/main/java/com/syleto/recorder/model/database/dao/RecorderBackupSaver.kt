/*
 * Restores backed-up recorders through RecorderDao one by one, updating each whose create returns
 * -1 when updateExisting holds.
 */
package com.syleto.recorder.model.database.dao

import com.syleto.recorder.model.database.entity.Recorder

object RecorderBackupSaver {
    suspend fun saveBackups(
        recorderDao: RecorderDao,
        recorders: List<Recorder>,
        updateExisting: Boolean
    ) {
        recorders.forEach { item ->
            try {
                val id = recorderDao.create(item)
                if (id == -1L && updateExisting) {
                    recorderDao.update(item)
                }
            } catch (e: Exception) {
                // Any failure aborts the remaining recorders after logging.
                e.printStackTrace()
                throw e
            }
        }
    }
}
