/*
 * Defines three recording categories: trash, favourite and secret.
 */
package com.syleto.recorder.model.model;

public enum RecordingCategory {
   TRASH,
   FAVOURITE,
   SECRET;

   /**
    * Entries list made once from values(); getEntries returns the same object each time.
    */
   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
