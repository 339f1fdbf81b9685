/*
 * Builds two lookup tables from enum ordinal to case number, one for TextAlignment and one for
 * TextStyle, filled once when the class loads.
 */
package com.syleto.recorder.model.extension;

import inbox.TextAlignment;
import inbox.TextStyle;

public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Indices are the ordinals of the enum constants.
        int[] iArr = new int[TextAlignment.values().length];
        // Ordinal 2 gives case 1 and ordinal 1 gives case 2; ordinal 0 and any other ordinal keep
        // 0.
        iArr[2] = 1;
        iArr[1] = 2;
        $EnumSwitchMapping$0 = iArr;
        // Ordinals 0 to 8 are written, so TextStyle needs at least nine constants or class loading
        // fails with ArrayIndexOutOfBoundsException.
        int[] iArr2 = new int[TextStyle.values().length];
        iArr2[4] = 1;
        iArr2[3] = 2;
        iArr2[1] = 3;
        iArr2[5] = 4;
        iArr2[2] = 5;
        iArr2[0] = 6;
        iArr2[7] = 7;
        iArr2[6] = 8;
        iArr2[8] = 9;
        $EnumSwitchMapping$1 = iArr2;
    }
}
