/*
 * Holds a DAO, an item list and an overwrite flag, then passes them, together with the
 * continuation given to invoke, to a static save-backups helper. kind values 0 and 1 both call
 * FolderDaoImpl.invokeSaveBackups, while 2 and any other value call
 * RecorderDaoImpl.runDefaultSaveBackups. owner must match that choice, or the cast throws
 * ClassCastException.
 */
package com.syleto.recorder.model.database.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Dispatches to the static helper of one of the DAO implementations, chosen by {@code kind}.
 */
@SuppressWarnings("unchecked")
public final class DaoInvokeAdapter implements Function1 {
    public final int kind;
    public final Object owner;
    public final List items;
    public final boolean canOverwrite;

    public DaoInvokeAdapter(Object owner, List items, boolean canOverwrite, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.canOverwrite = canOverwrite;
    }

    @Override
    public final Object invoke(Object continuation) {
        switch (kind) {
            case 0:
                return FolderDaoImpl.invokeSaveBackups(
                        (FolderDaoImpl) owner, items, canOverwrite, (Continuation) continuation);
            case 1:
                return FolderDaoImpl.invokeSaveBackups(
                        (FolderDaoImpl) owner, items, canOverwrite, (Continuation) continuation);
            case 2:
                return RecorderDaoImpl.runDefaultSaveBackups(
                        (RecorderDaoImpl) owner, items, canOverwrite, (Continuation) continuation);
            default:
                return RecorderDaoImpl.runDefaultSaveBackups(
                        (RecorderDaoImpl) owner, items, canOverwrite, (Continuation) continuation);
        }
    }
}
