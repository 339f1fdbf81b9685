/*
 * Dialog fragment base that, once the view is created, runs the subclass's setupView and then
 * loads an optional background image. Subclasses opt in by returning an image view from
 * getBackgroundView, and the stored background URI is loaded into it with Glide.
 */
package com.syleto.recorder.ui.base.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import base.BaseViewModel2
import com.bumptech.glide.Glide
import com.syleto.core.base.fragment.BaseDialogFragment
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.model.getBackgroundUri
import kotlin.reflect.KClass

abstract class BaseBackgroundDialog<B : ViewDataBinding, V : BaseViewModel2>(classViewModel: KClass<V>) :
    BaseDialogFragment<B, V>(classViewModel) {
    /**
     * The cast runs on first read and throws if sharePrefs isn't a PreferencesStore.
     */
    val backgroundModel: PreferencesStore by lazy {
        sharePrefs as PreferencesStore
    }

    open fun getBackgroundView(): AppCompatImageView? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView()
        getBackgroundView()?.let {
            // Clear the background when no custom background is set
            backgroundModel.getBackgroundUri()?.let { uri -> Glide.with(this).load(uri).into(it) }
                ?: it.setImageBitmap(null)
        }
    }
}
