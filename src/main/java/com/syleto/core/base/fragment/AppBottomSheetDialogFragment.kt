package com.syleto.core.base.fragment

import adapter.BottomSheetAdapter
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.FragmentAppBottomSheetDialogBinding
import com.applovin.impl.a.a.c_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ironsource.dt
import com.syleto.core.base.viewmodel.BaseViewModel
import com.syleto.core.data.model.ItemBottomSheetData
import com.syleto.recorder.model.model.PreferencesSettings
import com.voicerecoder.syleto.BR
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<FragmentAppBottomSheetDialogBinding, BaseViewModel>(
        BaseViewModel::class
    ) {

    override fun getLayoutId(): Int {
        return R.layout.fragment_app_bottom_sheet_dialog
    }

    /**
     * A missing title becomes "". Missing arguments or "DATA" become an empty list, so the sheet
     * still opens.
     */
    override fun setupView() {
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

        val adapter = BottomSheetAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.doneButton.setOnClickListener(dt(binding, 2, this))
        binding.closeButton.setOnClickListener(c_2(this, 9))

        binding.setVariable(BR.title, title)
        binding.setVariable(BR.data, data)
    }

    override fun getCurrentLanguage(): String {
        // An empty stored language code falls back to "en".
        return (sharePrefs as PreferencesSettings).currentCodeLang.ifEmpty {
            "en"
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet opens fully expanded instead of stopping at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO // or set a specific peek height if needed
        return dialog
    }

    override fun getCountryCode(): String {
        // Returned as stored. Unlike the language, an empty value has no fallback.
        return (sharePrefs as PreferencesSettings).currentCountryCode
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
