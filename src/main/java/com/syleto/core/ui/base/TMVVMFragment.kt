/*
 * Base fragment that binds one data-bound layout to a view model held in the fragment's own store.
 * The saved language and country are applied in onCreate, before the view model receives its
 * context, its arguments and its onCreate call, and are applied again in onCreateView before the
 * layout is inflated and bound. Lifecycle events after that are relayed to the view model, and
 * subclasses finish their setup in setupView.
 */
package com.syleto.core.ui.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import base.BaseViewModel2
import app.util.KeyboardUtils.Companion.setAppLocale
import org.greenrobot.eventbus.EventBus
import app.analytics.SharePrefs
import java.lang.ref.SoftReference
import javax.inject.Inject
import kotlin.reflect.KClass

abstract class TMVVMFragment<B : ViewDataBinding, V : BaseViewModel2>(
    classViewModel: KClass<V>
) : Fragment() {

    /**
     * Scoped to this fragment's viewModelStore, so each fragment instance has its own view model.
     */
    private val viewModelLazy = createViewModelLazy(
        viewModelClass = classViewModel,
        storeProducer = { viewModelStore }
        )
    lateinit var binding: B
        private set

    @Inject
    lateinit var sharePrefs: SharePrefs

    val viewModel: V
        get() = viewModelLazy.value as V

    /**
     * Lets callers check the binding first, since reading it before onCreateView assigns it
     * throws.
     */
    val isBindingInitialized: Boolean get() = this::binding.isInitialized

    /**
     * Guarded so that repeated calls leave a single registration, and unregisterEventBus is
     * likewise harmless when nothing is registered.
     */
    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    private fun updateLocale() {
        // An empty stored code becomes "en", and the locale is set on both the fragment's context
        // and the application context.
        requireContext().setAppLocale(sharePrefs.currentCodeLang.ifEmpty { "en" }, sharePrefs.currentCountryCode)
        requireContext().applicationContext.setAppLocale(sharePrefs.currentCodeLang.ifEmpty { "en" }, sharePrefs.currentCountryCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateLocale()
        viewModel.contextRef = SoftReference(requireContext())
        viewModel.arguments = arguments
        viewModel.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Applied again because onCreateView can run without onCreate, for example when a fragment
        // comes back from the back stack, so a rebuilt view still inflates in the saved language.
        updateLocale()
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The view model is bound to variable id 23.
        binding.setVariable(23, viewModel)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupView runs after the view exists, so binding is already set.
        setupView()
    }

    abstract fun setupView()

    abstract fun getLayoutId(): Int

}
