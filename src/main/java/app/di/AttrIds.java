/*
 * Holds two fixed integer arrays, nine and eight entries long, as public constants.
 */
package app.di;

public abstract class AttrIds {
    public static final int[] primaryAttrs = {2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130969057};
    public static final int[] secondaryAttrs = {2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721};
}
