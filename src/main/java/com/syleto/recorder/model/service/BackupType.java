/*
 * Two backup directions: restore and backup.
 */
package com.syleto.recorder.model.service;

public enum BackupType {
   RESTORE,
   BACKUP;

   /**
    * Typed entries list created once and returned unchanged by getEntries.
    */
   private static final kotlin.enums.EnumEntries<BackupType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   public static kotlin.enums.EnumEntries<BackupType> getEntries() {
      return $ENTRIES;
   }
}
