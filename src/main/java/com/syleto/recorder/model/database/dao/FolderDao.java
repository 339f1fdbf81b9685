/*
 * Declares folder operations in the form Kotlin suspend functions take when called from Java: each
 * takes a Continuation as its last parameter, whose type argument is the value the operation
 * produces, and returns Object. Operations that produce nothing complete with Unit.
 */
package com.syleto.recorder.model.database.dao;

import com.syleto.recorder.model.database.entity.Folder;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;
import java.util.UUID;

public interface FolderDao {
  /**
   * Completes with a Long.
   */
  Object create(Folder folder, Continuation<? super Long> continuation);
  
  Object getAllBackups(Continuation<? super List<Folder>> continuation);
  
  Object getFolderById(UUID id, Continuation<? super Folder> continuation);
  
  Object getFolderByName(String name, Continuation<? super Folder> continuation);
  
  Object getFolders(Continuation<? super List<Folder>> continuation);
  
  Object saveBackups(List<Folder> backups, boolean removeExists, Continuation<? super Unit> continuation);
  
  Object saveFolder(Folder folder, Continuation<? super Unit> continuation);
  
  Object searchFolders(String query, Continuation<? super List<Folder>> continuation);
  
  /**
   * Completes with an Integer.
   */
  Object update(Folder folder, Continuation<? super Integer> continuation);
  
  Object updateUrlFolder(String url, String name, Continuation<? super Unit> continuation);
}
