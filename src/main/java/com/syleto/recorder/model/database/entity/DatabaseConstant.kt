package com.syleto.recorder.model.database.entity

object DatabaseConstant {
    const val FORDER_TABLE_NAME = "Folder"
}
