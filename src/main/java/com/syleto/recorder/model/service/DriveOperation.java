package com.syleto.recorder.model.service;

public enum DriveOperation {
   GET_FILE,
   DOWNLOAD_FILE,
   SAVE_DATA;

   /**
    * Built once from values(); entries keep declaration order, GET_FILE first.
    */
   private static final bh.a_2 $ENTRIES = com.bumptech.glide.c_2.q(values());

   public static bh.a_2 getEntries() {
      return $ENTRIES;
   }
}
