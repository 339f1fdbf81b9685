/*
 * Fills the three injected fields of a RecordingService: the recorder repository, preferences and
 * event logger. injectMembers calls get() once on each stored provider, in that order, and passes
 * each value to a static setter that assigns the field directly. Unlike the backup variant, the
 * preferences are stored as plain SharePrefs, with no narrower cast.
 */
package com.syleto.recorder.model.service;

import com.syleto.recorder.model.database.repository.RecorderRepository;
import com.syleto.recorder.model.utils.EventLogger;

import app.analytics.SharePrefs;

public final class RecordingServiceMembersInjector implements dagger.MembersInjector {
  /**
   * Raw Provider types carry no element type, so the casts in injectMembers are the only type
   * check.
   */
  private final javax.inject.Provider recorderRepositoryProvider;

  private final javax.inject.Provider sharePrefsProvider;

  private final javax.inject.Provider eventTrackerProvider;

  public RecordingServiceMembersInjector(javax.inject.Provider recorderRepositoryProvider,
      javax.inject.Provider sharePrefsProvider, javax.inject.Provider eventTrackerProvider) {
    this.recorderRepositoryProvider = recorderRepositoryProvider;
    this.sharePrefsProvider = sharePrefsProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider recorderRepositoryProvider, javax.inject.Provider sharePrefsProvider,
      javax.inject.Provider eventTrackerProvider) {
    return new RecordingServiceMembersInjector(recorderRepositoryProvider, sharePrefsProvider, eventTrackerProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point; an argument that is not a RecordingService throws ClassCastException.
    injectMembers((RecordingService) instance);
  }

  public void injectMembers(RecordingService instance) {
    // A provider returning the wrong type fails at its cast, and any fields after it stay unset.
    injectRecorderRepository(instance, (RecorderRepository) recorderRepositoryProvider.get());
    injectSharePrefs(instance, (SharePrefs) sharePrefsProvider.get());
    injectEventTracker(instance, (EventLogger) eventTrackerProvider.get());
  }

  public static void injectRecorderRepository(RecordingService instance,
      RecorderRepository recorderRepository) {
    instance.recorderRepository = recorderRepository;
  }

  public static void injectSharePrefs(RecordingService instance, SharePrefs sharePrefs) {
    instance.sharePrefs = sharePrefs;
  }

  public static void injectEventTracker(RecordingService instance, EventLogger eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
