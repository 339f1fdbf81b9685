package com.syleto.recorder.model.database

/**
 * The same version 2 schema as RecorderOpenDelegate, opened for BackupDatabase.
 */
class BackupOpenDelegate(database: BackupDatabase_Impl, version: Int) :
    RecorderOpenDelegate({ database.openCallbacks }, database::onDelegateOpen, version)
