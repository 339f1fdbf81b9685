/*
 * Fills the three injected fields of a BackupService from providers held since construction. Each
 * injectMembers call takes one value from every provider, in a fixed order: folder repository,
 * recorder repository, then preferences. It hands each value to a static setter that writes the
 * field directly, so the setters can also be used one at a time.
 */
package com.syleto.recorder.model.service;

import com.syleto.recorder.model.database.repository.FolderRepository;
import com.syleto.recorder.model.database.repository.RecorderRepository;

import app.analytics.SharePrefs;

public final class BackupServiceMembersInjector implements dagger.MembersInjector {
  /**
   * Providers are wildcard-typed, so nothing checks at compile time what they yield; the casts in
   * injectMembers do that check at run time.
   */
  private final javax.inject.Provider<?> folderRepositoryProvider;

  private final javax.inject.Provider<?> recodeRepositoryProvider;

  private final javax.inject.Provider<?> sharePrefsProvider;

  public BackupServiceMembersInjector(javax.inject.Provider<?> folderRepositoryProvider,
      javax.inject.Provider<?> recodeRepositoryProvider,
      javax.inject.Provider<?> sharePrefsProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.recodeRepositoryProvider = recodeRepositoryProvider;
    this.sharePrefsProvider = sharePrefsProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider<?> folderRepositoryProvider,
      javax.inject.Provider<?> recodeRepositoryProvider,
      javax.inject.Provider<?> sharePrefsProvider) {
    return new BackupServiceMembersInjector(folderRepositoryProvider, recodeRepositoryProvider, sharePrefsProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point; any argument that is not a BackupService fails here with
    // ClassCastException.
    injectMembers((BackupService) instance);
  }

  public void injectMembers(BackupService instance) {
    // Each get() result is cast to its field type, so a provider yielding the wrong type throws at
    // that cast and leaves the later fields unset.
    injectFolderRepository(instance, (FolderRepository) folderRepositoryProvider.get());
    injectRecodeRepository(instance, (RecorderRepository) recodeRepositoryProvider.get());
    injectSharePrefs(instance, (SharePrefs) sharePrefsProvider.get());
  }

  public static void injectFolderRepository(BackupService instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectRecodeRepository(BackupService instance,
      RecorderRepository recodeRepository) {
    instance.recodeRepository = recodeRepository;
  }

  public static void injectSharePrefs(BackupService instance, SharePrefs sharePrefs) {
    // The field is typed PreferencesStore, so the given SharePrefs must also be one, or this cast
    // throws ClassCastException.
    instance.sharePrefs = (com.syleto.recorder.model.model.PreferencesStore) sharePrefs;
  }
}
