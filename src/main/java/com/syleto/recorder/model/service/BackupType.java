package com.syleto.recorder.model.service;

public enum BackupType {
   RESTORE,
   BACKUP;

   /**
    * Built once from values(); entries keep declaration order, RESTORE first.
    */
   private static final bh.a_2 $ENTRIES = com.bumptech.glide.c_2.q(values());

   public static bh.a_2 getEntries() {
      return $ENTRIES;
   }
}
