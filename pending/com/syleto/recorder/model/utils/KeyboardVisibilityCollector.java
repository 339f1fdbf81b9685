/*
 * Calls onKeyboardShown for each true value collected, ignores false, and returns ug.z_2.a
 * straight away in both cases.
 */
package com.syleto.recorder.model.utils;

// Flow collector that runs the callback whenever the keyboard becomes visible.
public final class KeyboardVisibilityCollector implements sh.h_2 {
    final gh.a_2 onKeyboardShown;
    public KeyboardVisibilityCollector(gh.a_2 onKeyboardShown) {
        this.onKeyboardShown = onKeyboardShown;
    }

    @Override
    public Object emit(Object value, yg.f_2 continuation) {
        // Unboxes the incoming value, so a non-Boolean value throws ClassCastException and null
        // throws NullPointerException.
        return emit(((Boolean) value).booleanValue(), continuation);
    }

    public final Object emit(boolean visible, yg.f_2<? super ug.z_2> continuation) {
        if (visible) {
            onKeyboardShown.invoke();
        }
        return ug.z_2.a;
    }
}
