package com.syleto.core.base.widget

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.b1_2
import androidx.recyclerview.widget.h1_2

class WrapperLinearLayoutManager protected constructor() : LinearLayoutManager(0) {

    override fun F0(): Boolean {
        return false
    }

    /**
     * Any exception in a layout pass is logged and swallowed, so it does not crash the app.
     */
    override fun h0(recycler: b1_2, state: h1_2) {
        try {
            super.h0(recycler, state)
        } catch (e: java.lang.Exception) {
            Log.e("onLayoutChildren", e.toString())
            e.printStackTrace()
        }
    }

}
