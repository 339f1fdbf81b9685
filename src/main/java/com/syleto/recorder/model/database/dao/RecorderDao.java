/*
 * Declares the suspending database operations on Recorder entities in Java form: each method takes
 * a Continuation as its last parameter and returns Object, which under Kotlin's suspend convention
 * is either the finished value or the suspension marker, with the value then delivered to the
 * continuation. Eight of the list queries filter by a list of CallType values, and several queries
 * return RecorderWithFolder pairs.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.model.model.CallType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import relation.FolderCount;
import relation.RecorderWithFolder;

import java.util.List;
import java.util.UUID;

public interface RecorderDao {
  public Object countRecorders(final Continuation<? super Integer> $completion);

  /**
   * Takes a list of folder ids and yields one list of FolderCount values.
   */
  public Object countFolders(final List<UUID> ids,
      final Continuation<? super List<FolderCount>> $completion);

  public Object getRecorderByName(final String name,
      final Continuation<? super Recorder> $completion);

  public Object countSimilarNames(final String name,
      final Continuation<? super Integer> $completion);

  public Object create(final Recorder entity, final Continuation<? super Long> $completion);

  public Object saveRecorder(final Recorder entity,
      final Continuation<? super Unit> $completion);

  /**
   * SaveBackupsContinuation2 re-enters RecorderDaoDefaults.saveBackups when a suspended save
   * resumes.
   */
  public Object saveBackups(final List<Recorder> entities, final boolean replace,
      final Continuation<? super Unit> $completion);

  public Object update(final Recorder entity, final Continuation<? super Integer> $completion);

  public Object deleteRecorder(final Recorder entity,
      final Continuation<? super Unit> $completion);

  public Object deleteLatestRecorder(final Continuation<? super Unit> $completion);

  /**
   * RecorderExistsCallable builds a Boolean of this kind, which is null when its query returns no
   * row or a NULL value.
   */
  public Object doesTableHaveRecords(final Continuation<? super Boolean> $completion);

  public Object getAllBackups(final int limit, final int offset,
      final Continuation<? super List<Recorder>> $completion);

  /**
   * fromDate is a String, matching the text form in which the callables here read createdAt,
   * updatedAt and deletedAt.
   */
  public Object getAllBackupsFromUpdatedAt(final String fromDate, final int limit,
      final int offset, final Continuation<? super List<Recorder>> $completion);

  /**
   * In RecorderWithFolderListCallable3, a RecorderWithFolder gets a null folder when folderId is
   * NULL or its key has no folder in the fetched map.
   */
  public Object getRecorders(final List<? extends CallType> types,
      final Continuation<? super List<RecorderWithFolder>> $completion);

  public Object getRecentRecorders(final List<? extends CallType> types,
      final Continuation<? super List<RecorderWithFolder>> $completion);

  public Object getRecordersSortedByFolder(final List<? extends CallType> types,
      final Continuation<? super List<RecorderWithFolder>> $completion);

  public Object getRecordersSortedByName(final List<? extends CallType> types,
      final Continuation<? super List<RecorderWithFolder>> $completion);

  public Object getFavourites(final List<? extends CallType> types,
      final Continuation<? super List<RecorderWithFolder>> $completion);

  public Object updateRecordsToPremium(final Continuation<? super Unit> $completion);

  public Object getRecordersByFolderId(final List<? extends CallType> types,
      final UUID id, final Continuation<? super List<RecorderWithFolder>> $completion);

  public Object getRecordersByName(final String nameSearch,
      final List<? extends CallType> types,
      final Continuation<? super List<RecorderWithFolder>> $completion);

  public Object updateUrlRecorder(final String oldUrl, final String newUrl,
      final Continuation<? super Unit> $completion);

  public Object getSecrets(final Continuation<? super List<RecorderWithFolder>> $completion);

  public Object getTrash(final Continuation<? super List<RecorderWithFolder>> $completion);

  public Object searchRecorders(final String query, final List<? extends CallType> types,
      final Continuation<? super List<RecorderWithFolder>> $completion);

  /**
   * Yields a single RecorderWithFolder instead of a list.
   */
  public Object getRecorderById(final UUID id,
      final Continuation<? super RecorderWithFolder> $completion);
}
