/*
 * Base bottom sheet fragment that pairs one data-bound layout with a view model held in the
 * fragment's own store. onCreate sets the saved locale on the fragment's context and on the
 * application context, then gives the view model a soft context reference and the fragment
 * arguments before calling its onCreate. onCreateView inflates the layout and binds the view
 * model, and onViewCreated clears the sheet container's background before calling setupView. The
 * dialog is built already expanded, with its height and hide settings taken from overridable
 * properties.
 */
package com.syleto.core.ui.base

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import base.BaseViewModel2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.util.KeyboardUtils.Companion.setAppLocale
import app.analytics.SharePrefs
import java.lang.ref.SoftReference
import javax.inject.Inject
import kotlin.reflect.KClass

abstract class TMVVMBottomSheetDialogFragment<B : ViewDataBinding, V : BaseViewModel2>(
    classViewModel: KClass<V>
) : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment's viewModelStore, not the activity's, so each sheet instance has its
     * own view model.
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
     * An empty stored code falls back to "en", so the locale call always gets a language.
     */
    open val currentLanguage: String
        get() = sharePrefs.currentCodeLang.ifEmpty { "en" }

    open val countryCode: String get() = sharePrefs.currentCountryCode

    /**
     * Passed to isHideable, so a subclass that returns false stops the sheet from being dragged
     * down to hidden.
     */
    open val hideable: Boolean = true

    /**
     * -1 keeps the behavior's default, and any value of 0 or more is applied: 400 sets a peek
     * height of 400 px. maxHeight below follows the same rule.
     */
    open val peekHeight: Int = -1

    open val maxHeight: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireContext().setAppLocale(currentLanguage, countryCode)
        requireContext().applicationContext.setAppLocale(currentLanguage, countryCode)

        viewModel.contextRef = SoftReference(requireContext())
        viewModel.arguments = arguments
        viewModel.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent set to false, because the fragment manager adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.setVariable(23, viewModel)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    override fun onDestroyView() {
        // Clears the dialog's dismiss message before the view is torn down, so the dialog no
        // longer holds it.
        dialog?.setDismissMessage(null)
        super.onDestroyView()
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
        // The cast assumes the view already sits in a parent, which the sheet dialog provides.
        // Tint mode, tint list and color are all cleared so that the container's own background
        // does not show behind the layout.
        val parent = requireView().parent as View
        parent.backgroundTintMode = PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)
        setupView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.apply {
            // Opens fully expanded rather than stopping at the peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            if (this@TMVVMBottomSheetDialogFragment.peekHeight >= 0) this.peekHeight = this@TMVVMBottomSheetDialogFragment.peekHeight
            if (this@TMVVMBottomSheetDialogFragment.maxHeight >= 0) this.maxHeight = this@TMVVMBottomSheetDialogFragment.maxHeight
            isHideable = hideable
        }
        return dialog
    }

    abstract fun getLayoutId(): Int

    abstract fun setupView()
}
