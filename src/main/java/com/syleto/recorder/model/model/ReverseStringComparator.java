/*
 * Sorts file name strings with their natural order flipped.
 */
package com.syleto.recorder.model.model;

import java.util.Comparator;

// Orders strings in descending order.
public final class ReverseStringComparator implements Comparator<String> {
   @Override
   public final int compare(String fileName1, String fileName2) {
      // The arguments are swapped, so "b" comes before "a". compareValues ranks null lowest, so
      // nulls sort last.
      return kotlin.comparisons.ComparisonsKt.compareValues(fileName2, fileName1);
   }
}
