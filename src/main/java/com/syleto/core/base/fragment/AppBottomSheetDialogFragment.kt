/*
 * Shows a bottom sheet with a title and a list of ItemBottomSheetData, read from the fragment
 * arguments TITLE and DATA and handed to the layout through data binding. The dialog opens fully
 * expanded. Done clears focus and dismisses, while Cancel gets a ClickDispatcher as its listener.
 * Language and country codes come from the PreferencesSettings view of sharePrefs.
 */
package com.syleto.core.base.fragment

import adapter.BottomSheetAdapter
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.FragmentAppBottomSheetDialogBinding
import com.applovin.impl.a.a.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View
import com.syleto.core.base.viewmodel.BaseViewModel
import com.syleto.core.data.model.ItemBottomSheetData
import com.syleto.recorder.model.model.PreferencesSettings
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppBottomSheetDialogFragment :
    Hilt_AppBottomSheetDialogFragment<FragmentAppBottomSheetDialogBinding, BaseViewModel>(
        BaseViewModel::class
    ) {

    override fun getLayoutId(): Int {
        return R.layout.fragment_app_bottom_sheet_dialog
    }

    override fun setupView() {
        // Missing arguments or a missing title give an empty string.
        val title = arguments?.getString("TITLE") ?: ""
        val data =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.let {
                    BundleCompat.getParcelableArrayList(
                        it,
                        "DATA",
                        ItemBottomSheetData::class.java
                    )
                }
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelableArrayList<ItemBottomSheetData>("DATA")
            } ?: arrayListOf()

        // The adapter is created with no items; the items are passed only through setVariable
        // below.
        val adapter = BottomSheetAdapter()
        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(requireContext())

        // The !! throws NullPointerException if the layout has no tvDone view, and the same holds
        // for tvCancel.
        binding.root.findViewById<View>(R.id.tvDone)!!.setOnClickListener {
            binding.root.clearFocus()
            dismiss()
        }
        binding.root.findViewById<View>(R.id.tvCancel)!!.setOnClickListener(ClickDispatcher(this, 9))

        // data binding variable ids for the title and the item list
        binding.setVariable(22, title)
        binding.setVariable(7, data)
    }

    /**
     * Falls back to "en" when no language code is stored.
     */
    override val currentLanguage: String
        get() = (sharePrefs as PreferencesSettings).currentCodeLang.ifEmpty {
            "en"
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet starts fully open instead of stopping at its peek height, and PEEK_HEIGHT_AUTO
        // lets the behavior compute the collapsed height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO // or set a specific peek height if needed
        return dialog
    }

    /**
     * Returned as stored, with no fallback, unlike currentLanguage.
     */
    override val countryCode: String
        get() = (sharePrefs as PreferencesSettings).currentCountryCode

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
