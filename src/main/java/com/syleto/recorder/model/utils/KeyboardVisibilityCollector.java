package com.syleto.recorder.model.utils;

// Flow collector that runs the callback whenever the keyboard becomes visible.
public final class KeyboardVisibilityCollector implements kotlinx.coroutines.flow.FlowCollector {
    final kotlin.jvm.functions.Function0<kotlin.Unit> onKeyboardShown;
    public KeyboardVisibilityCollector(kotlin.jvm.functions.Function0<kotlin.Unit> onKeyboardShown) {
        this.onKeyboardShown = onKeyboardShown;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // A null value throws NullPointerException on unboxing, and a non-Boolean one throws
        // ClassCastException.
        return emit(((Boolean) value).booleanValue(), continuation);
    }

    public final Object emit(boolean visible, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // A false emission is ignored; Unit is returned either way.
        if (visible) {
            onKeyboardShown.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
