/*
 * Builds the cover picker list: seven numbered asset covers, the one matching selectedCover marked
 * selected, then one unnamed tile.
 */
package com.syleto.recorder.model.model

import com.google.android.gms.internal.play_billing.f3_2

object CoverIconDefaults {
    fun getDefaults(selectedCover: String = CoverIcon.COVER_DEFAULT): List<CoverIcon> {
        return f3_2.i((1..7).toList().map { CoverIcon("ic_cover_$it.png", "ic_cover_$it.png" == selectedCover) }).apply {
            add(CoverIcon(""))
        }
    }
}
