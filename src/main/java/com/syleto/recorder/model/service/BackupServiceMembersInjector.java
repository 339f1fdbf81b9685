package com.syleto.recorder.model.service;

import com.syleto.recorder.model.database.repository.FolderRepository;
import com.syleto.recorder.model.database.repository.RecorderRepository;

import app.analytics.SharePrefs;

public final class BackupServiceMembersInjector implements ze.a_2 {
  private final tg.a_2 folderRepositoryProvider;

  private final tg.a_2 recodeRepositoryProvider;

  private final tg.a_2 sharePrefsProvider;

  public BackupServiceMembersInjector(tg.a_2 folderRepositoryProvider,
      tg.a_2 recodeRepositoryProvider,
      tg.a_2 sharePrefsProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.recodeRepositoryProvider = recodeRepositoryProvider;
    this.sharePrefsProvider = sharePrefsProvider;
  }

  public static ze.a_2 create(
      tg.a_2 folderRepositoryProvider,
      tg.a_2 recodeRepositoryProvider,
      tg.a_2 sharePrefsProvider) {
    return new BackupServiceMembersInjector(folderRepositoryProvider, recodeRepositoryProvider, sharePrefsProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point; passing anything but a BackupService throws ClassCastException.
    injectMembers((BackupService) instance);
  }

  public void injectMembers(BackupService instance) {
    // Each provider is asked once per call, in folder, recorder, prefs order; a wrong type from
    // any throws ClassCastException.
    injectFolderRepository(instance, (FolderRepository) folderRepositoryProvider.get());
    injectRecodeRepository(instance, (RecorderRepository) recodeRepositoryProvider.get());
    injectSharePrefs(instance, (SharePrefs) sharePrefsProvider.get());
  }

  public static void injectFolderRepository(BackupService instance,
      FolderRepository folderRepository) {
    // Assigns the field directly, so folderRepository must stay visible within this package.
    instance.folderRepository = folderRepository;
  }

  public static void injectRecodeRepository(BackupService instance,
      RecorderRepository recodeRepository) {
    instance.recodeRepository = recodeRepository;
  }

  public static void injectSharePrefs(BackupService instance, SharePrefs sharePrefs) {
    instance.sharePrefs = sharePrefs;
  }
}
