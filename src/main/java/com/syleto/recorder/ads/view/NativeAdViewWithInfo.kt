/*
 * Ad container view inflated from layout attributes that also carries an optional AdInfo, null
 * until set.
 */
package com.syleto.recorder.ads.view

import app.ads.nativead.AdInfo
import adview.AdContainerView
import android.content.Context
import android.util.AttributeSet

class NativeAdViewWithInfo : AdContainerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    var adInfo: AdInfo? = null
}
