/*
 * Base dialog that draws a stored background image behind its content. Subclasses expose an image
 * view through getBackgroundView. After setupViews runs, onViewCreated asks the
 * shared-preference-backed BackgroundSource for a background URI. It loads that URI into the view
 * with Glide, or clears the view when no URI is stored.
 */
package com.syleto.recorder.ui.call.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import background.BackgroundSource
import background.getBackgroundUri
import com.bumptech.glide.Glide
import com.syleto.common.ui.fragment.BaseDialogFragment
import base.BaseViewModel2
import kotlin.reflect.KClass

@SuppressLint("CheckResult")
abstract class BaseBackgroundDialog<B : ViewDataBinding, V : BaseViewModel2>(
    classViewModel: KClass<V>
) : BaseDialogFragment<B, V>(classViewModel) {

    private val backgroundSource by lazy { getSharePrefs<BackgroundSource>() }

    /**
     * With the default null return, onViewCreated skips background loading entirely.
     */
    open fun getBackgroundView(): AppCompatImageView? = null

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        getBackgroundView()?.apply {
            val uri = backgroundSource.getBackgroundUri()
            if (uri != null) {
                Glide.with(this@BaseBackgroundDialog).load(uri).into(this)
            } else {
                // Clears any image the view already holds, so no stale background remains.
                setImageBitmap(null)
            }
        }
    }
}
