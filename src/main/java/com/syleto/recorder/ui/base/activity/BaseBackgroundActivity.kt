package com.syleto.recorder.ui.base.activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import base.BaseViewModel2
import com.bumptech.glide.Glide
import com.syleto.core.base.activity.BaseActivity
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.model.getBackgroundUri
import kotlin.reflect.KClass

abstract class BaseBackgroundActivity<B : ViewDataBinding, V : BaseViewModel2>(
    classViewModel: KClass<V>
) : BaseActivity<B, V>(classViewModel) {

    open fun getBackgroundView(): AppCompatImageView? = null

    /**
     * What back does on this screen when the navigator gets it; screens with an exit dialog show it.
     */
    open fun showExitDialog() {
        finish()
    }

    /**
     * Callers must override getBackgroundView with a non-null view. The default null throws here.
     */
    fun loadBackground() {
        val backgroundView = getBackgroundView()
        val uri = appSharePrefs.getBackgroundUri()
        if (uri != null) {
            Glide.with(this).load(uri).into(backgroundView!!)
        } else {
            backgroundView!!.setImageBitmap(null)
        }
    }

    /**
     * Deferred until first use, so the activity context is available when the store is built.
     */
    private val appSharePrefsLazy = lazy {
        PreferencesSettings(this)
    }

    val appSharePrefs: PreferencesStore by appSharePrefsLazy

    /** The same store under the name the setting screens read it by. */
    val settings: PreferencesStore get() = appSharePrefs
}
