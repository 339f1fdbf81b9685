package com.syleto.recorder.model.model;

public enum FolderAction {
   CREATE,
   RENAME,
   FOLDER;

   /**
    * Built once from values(); entries follow declaration order, CREATE first.
    */
   private static final bh.a_2 $ENTRIES = com.bumptech.glide.c_2.q(values());

   public static bh.a_2 getEntries() {
      return $ENTRIES;
   }
}
