/*
 * Builds four lookup tables, one each for ActionType, SubscriptionType, ViewMode and AudioQuality,
 * that turn an array index into a small case number. Each table is sized by its enum's constant
 * count and is filled once in the static initializer, and every slot that is not written stays 0.
 * Each write sits in its own try that catches NoSuchFieldError, so a failure there leaves only
 * that slot at 0 while the other tables still load.
 */
package com.syleto.recorder.model.utils;

import com.syleto.recorder.model.model.SubscriptionType;
import options.ActionType;
import options.ViewMode;
import quality.AudioQuality;

/** EnumSwitchMaps (compiler-synthesized). */
public abstract class EnumSwitchMaps {
    /**
     * Tables are read by index: $EnumSwitchMapping$1[SubscriptionType.YEARLY.ordinal()] yields 2,
     * and any slot that was never written yields 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        // Slots 1 to 4 are written with their own index, so index 3 yields 3; slot 0 is never
        // written and stays 0.
        int[] mapping0 = new int[ActionType.values().length];
        try {
            ActionType action = ActionType.NOTHING;
            mapping0[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType action = ActionType.NOTHING;
            mapping0[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType action = ActionType.NOTHING;
            mapping0[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType action = ActionType.NOTHING;
            mapping0[4] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping0;
        int[] mapping1 = new int[SubscriptionType.values().length];
        try {
            mapping1[SubscriptionType.MONTHLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping1[SubscriptionType.YEARLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping1[SubscriptionType.LIFETIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = mapping1;
        // Slots 1 and 2 are swapped, so index 2 yields 1 and index 1 yields 2; slots 3 to 7 keep
        // their own index, and slot 0 stays 0.
        int[] mapping2 = new int[ViewMode.values().length];
        try {
            ViewMode mode = ViewMode.NORMAL;
            mapping2[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ViewMode mode = ViewMode.NORMAL;
            mapping2[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ViewMode mode = ViewMode.NORMAL;
            mapping2[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ViewMode mode = ViewMode.NORMAL;
            mapping2[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ViewMode mode = ViewMode.NORMAL;
            mapping2[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ViewMode mode = ViewMode.NORMAL;
            mapping2[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ViewMode mode = ViewMode.NORMAL;
            mapping2[7] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = mapping2;
        // Slots 1 to 3 yield their own index, and slot 0 stays 0.
        int[] mapping3 = new int[AudioQuality.values().length];
        try {
            AudioQuality quality = AudioQuality.HI_FI;
            mapping3[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AudioQuality quality = AudioQuality.HI_FI;
            mapping3[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AudioQuality quality = AudioQuality.HI_FI;
            mapping3[3] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = mapping3;
    }
}
