package com.syleto.recorder.model.extension;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts dp to pixels using system display metrics (unit 1 is COMPLEX_UNIT_DIP), and labels a
 * speed as x plus its truncated value, e.g. 1.5 gives x1.
 */
public abstract class ResourceExtensionsKt {
    public static final float getDpToPx(float dp) {
        return TypedValue.applyDimension(1, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static final String toSpeedString(float speed) {
        return "x" + (int) speed;
    }
}
