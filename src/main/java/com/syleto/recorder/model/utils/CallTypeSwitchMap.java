/*
 * Maps CallType ordinals to case numbers: INCOMING to 1, OUTGOING to 2 and VOICE to 3. A constant
 * missing at run time is caught by its own NoSuchFieldError handler and its slot stays 0, as does
 * the slot of any constant not listed.
 */
package com.syleto.recorder.model.utils;

import com.syleto.recorder.model.model.CallType;

/** CallTypeSwitchMap (compiler-synthesized). */
public abstract class CallTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CallType.values().length];
        try {
            mapping[CallType.INCOMING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CallType.OUTGOING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CallType.VOICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
