/*
 * Base activity that ties one data-bound layout to one view model and relays lifecycle events to
 * it. On create it applies the saved language and country to the activity, its base context and
 * the application context. It then gives the view model a soft reference to the activity and the
 * intent extras and calls its onCreate, and only after that inflates the layout, binds the view
 * model and lets the subclass run setupViews. Back presses and the toolbar home button go through
 * the view model's navigator, and start, resume, stop and destroy reach the view model after the
 * matching super call.
 */
package com.syleto.core.ui.base

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelLazy
import base.BaseViewModel2
import com.syleto.core.app.AbstractApplication
import app.util.KeyboardUtils.Companion.setAppLocale
import org.greenrobot.eventbus.EventBus
import app.analytics.SharePrefs
import java.lang.ref.SoftReference
import javax.inject.Inject
import kotlin.reflect.KClass

abstract class TMVVMActivity<B : ViewDataBinding, V : BaseViewModel2>(
    classViewModel: KClass<V>
) : AppCompatActivity() {

    /**
     * Resolved from this activity's viewModelStore on the first read of viewModel, so a
     * configuration change hands back the same instance instead of building a new one.
     */
    private val viewModelLazy = ViewModelLazy(
        viewModelClass = classViewModel,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras }
    )
    lateinit var binding: B
    private set

    @Inject
    lateinit var sharePrefs: SharePrefs

    val viewModel: V
    get() = viewModelLazy.value as V

    /**
     * Reading binding before onCreate assigns it throws, so code that can run earlier should check
     * this first.
     */
    val isBindingInitialized: Boolean get() = this::binding.isInitialized

    /**
     * An empty stored code falls back to English: "" gives "en", while "fr" stays "fr". sharePrefs
     * must be injected before this is read, or the lateinit access throws.
     */
    open val currentLanguage: String
        get() = sharePrefs.currentCodeLang.ifEmpty { "en" }

    abstract fun getLayoutId(): Int

    abstract fun setupViews()

    /**
     * The guard means a second call leaves a single registration rather than registering again.
     */
    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val app = this.applicationContext
        if (app is AbstractApplication) {
            val application = app
        }

        super.onCreate(savedInstanceState)

        // The callback is tied to this activity's lifecycle, and while it is active the default
        // back action does not run, so what a back press does is left to the navigator.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.navigator.onBackPressed()
        }

        val bundle = this.intent.extras
        this.setAppLocale(currentLanguage, sharePrefs.currentCountryCode)
        this.baseContext.setAppLocale(currentLanguage, sharePrefs.currentCountryCode)
        this.applicationContext.setAppLocale(currentLanguage, sharePrefs.currentCountryCode)

        // The view model gets its context, its arguments and its onCreate call before the layout
        // is bound, so binding expressions evaluated by setVariable already see that state.
        viewModel.contextRef = SoftReference(this)
        viewModel.arguments = bundle
        viewModel.onCreate()

        val layoutId = getLayoutId()
        binding = DataBindingUtil.setContentView<B>(this, layoutId).apply {
            // The view model is bound to variable id 23, and setVariable binds nothing if the
            // layout declares no variable with that id.
            setVariable(23, viewModel)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // On API 35 and above, this listener takes over the root view's inset handling and
            // returns the insets unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets -> windowInsets }
        }
        // Called last so that subclasses can use both binding and an initialized view model.
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val activity = viewModel.navigator.activity
            if (activity != null) {
                // Finishes the navigator's activity and plays any shared element return
                // transition; the home press counts as handled even when there is no activity.
                ActivityCompat.finishAfterTransition(activity)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        Log.d(viewModel.javaClass.simpleName, "onPause")
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
