/*
 * Lets a generated component fill a BackupService's injected fields.
 */
package com.syleto.recorder.model.service;

public interface BackupServiceInjector {
    void injectBackupService(BackupService service);
}
