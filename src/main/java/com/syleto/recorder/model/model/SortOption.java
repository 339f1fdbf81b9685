/*
 * Defines four sort keys: date, folder, favorite and name.
 */
package com.syleto.recorder.model.model;

public enum SortOption {
   DATE,
   FOLDER,
   FAVORITE,
   NAME;

   /**
    * Entries list made once from values(); every getEntries call returns it.
    */
   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
