package com.syleto.recorder.model.model;

public enum SortOption {
   DATE,
   FOLDER,
   FAVORITE,
   NAME;

   /**
    * Built once from values(), so entries keep declaration order: DATE first, NAME last.
    */
   private static final bh.a_2 $ENTRIES = com.bumptech.glide.c_2.q(values());

   public static bh.a_2 getEntries() {
      return $ENTRIES;
   }
}
