package com.syleto.recorder.model.model;

public enum RecordingCategory {
   TRASH,
   FAVOURITE,
   SECRET;

   /**
    * Built once from values(); reordering the constants changes the order callers see.
    */
   private static final bh.a_2 $ENTRIES = com.bumptech.glide.c_2.q(values());

   public static bh.a_2 getEntries() {
      return $ENTRIES;
   }
}
