/*
 * Shows a bottom sheet with a title and a vertical list of items, both taken from the fragment
 * arguments and handed to the layout through data binding. The confirm and close buttons both
 * dismiss the sheet.
 */
package com.syleto.common.ui.fragment

import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syleto.common.model.ItemBottomSheetData
import com.syleto.common.ui.viewmodel.BaseViewModel
import com.syleto.core.ui.base.TMVVMBottomSheetDialogFragment
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAppBottomSheetDialogBinding
import helper.AppPreferences
import itemadapter.ItemBottomSheetAdapter
import javax.inject.Inject

@AndroidEntryPoint
class AppBottomSheetDialogFragment :
    TMVVMBottomSheetDialogFragment<FragmentAppBottomSheetDialogBinding, BaseViewModel>(
        BaseViewModel::class) {

    override fun getLanguageCode(): String {
        val code = sharePrefs.currentCodeLang
        return code.ifEmpty { "en" }
    }

    @Inject
    lateinit var sharePrefs: AppPreferences


    @Suppress("DEPRECATION")
    override fun initView() {
        // With no arguments or no TITLE entry, the title is empty.
        val title = arguments?.getString("TITLE") ?: ""
        // A missing DATA list becomes an empty list, so the binding never receives null here.
        val data =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableArrayList<ItemBottomSheetData>("DATA")
                } else {
                    it.getParcelableArrayList<ItemBottomSheetData>("DATA")
                }
            } ?: arrayListOf()

        binding.apply {
            recyclerView.adapter = ItemBottomSheetAdapter()
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            confirmButton.setOnClickListener {
                // Focus is cleared before dismissing, so a focused child gives it up while the
                // sheet is still shown.
                root.clearFocus()
                dismiss()
            }

            closeButton.setOnClickListener {
                dismiss()
            }
        }

        // data binding variable ids for the title and the item list
        binding.setVariable(22, title)
        binding.setVariable(7, data)
    }

    override fun layoutId(): Int = R.layout.fragment_app_bottom_sheet_dialog

}
