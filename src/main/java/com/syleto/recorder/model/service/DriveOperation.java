/*
 * Names three Drive operation kinds: getting a file, downloading a file and saving data.
 */
package com.syleto.recorder.model.service;

public enum DriveOperation {
   GET_FILE,
   DOWNLOAD_FILE,
   SAVE_DATA;

   /**
    * Typed entries list built once from values(); getEntries returns this same list.
    */
   private static final kotlin.enums.EnumEntries<DriveOperation> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   public static kotlin.enums.EnumEntries<DriveOperation> getEntries() {
      return $ENTRIES;
   }
}
