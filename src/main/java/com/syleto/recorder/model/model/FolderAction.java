/*
 * Defines three folder actions: create, rename and folder.
 */
package com.syleto.recorder.model.model;

public enum FolderAction {
   CREATE,
   RENAME,
   FOLDER;

   /**
    * Entries list built once from values() and shared by every getEntries call.
    */
   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
