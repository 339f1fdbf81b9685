/*
 * A linear layout manager with predictive item animations turned off and layout exceptions caught.
 */
package com.syleto.core.base.widget

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapperLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // An exception from the layout pass is logged and printed but not rethrown, so the layout
        // call returns normally.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: java.lang.Exception) {
            Log.e("onLayoutChildren", e.toString())
            e.printStackTrace()
        }
    }

}
