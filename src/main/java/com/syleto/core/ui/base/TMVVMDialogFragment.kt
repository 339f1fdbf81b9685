/*
 * Base dialog fragment that binds one layout to a view model held in the fragment's own store and
 * relays lifecycle events to it. onCreate applies the saved locale, then gives the view model its
 * context, arguments and onCreate call, and only after that does onCreateView inflate and bind.
 * The dialog window has no title bar and a transparent background, so the layout draws its own
 * frame, and subclasses can resize the window through setDialogSize.
 */
package com.syleto.core.ui.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import base.BaseViewModel2
import app.util.KeyboardUtils.Companion.setAppLocale
import app.analytics.SharePrefs
import java.lang.ref.SoftReference
import javax.inject.Inject
import kotlin.reflect.KClass

abstract class TMVVMDialogFragment<B : ViewDataBinding, V : BaseViewModel2>(
    classViewModel: KClass<V>
) : DialogFragment() {

    /**
     * Each dialog instance gets its own view model from its own viewModelStore.
     */
    private val viewModelLazy = createViewModelLazy(
        viewModelClass = classViewModel, storeProducer = { viewModelStore })
    lateinit var binding: B
        private set

    @Inject
    lateinit var sharePrefs: SharePrefs

    val viewModel: V
        get() = viewModelLazy.value as V

    /**
     * An empty stored code falls back to "en".
     */
    open val currentLanguage: String
        get() = sharePrefs.currentCodeLang.ifEmpty { "en" }

    open val countryCode: String
        get() = sharePrefs.currentCountryCode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireContext().setAppLocale(currentLanguage, countryCode)
        requireContext().applicationContext.setAppLocale(currentLanguage, countryCode)

        // Held through a SoftReference, so the view model alone does not keep the context strongly
        // reachable.
        viewModel.contextRef = SoftReference(requireContext())
        viewModel.arguments = arguments
        viewModel.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment places the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.setVariable(23, viewModel)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    override fun onDestroyView() {
        // Drops the dismiss message before the view is destroyed.
        dialog?.setDismissMessage(null)
        super.onDestroyView()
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
        // Runs once the view exists, so binding is already set when setupView uses it.
        setupView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ComponentDialog(requireContext(), theme).apply {
            // Window features must be requested before content is added, which is why this happens
            // while the dialog is being built.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    abstract fun getLayoutId(): Int

    abstract fun setupView()

    protected fun setDialogSize(width: Int, height: Int) {
        // Does nothing until the dialog exists; width and height are pixels or layout constants
        // such as MATCH_PARENT.
        dialog?.window?.setLayout(width, height)
    }

}
