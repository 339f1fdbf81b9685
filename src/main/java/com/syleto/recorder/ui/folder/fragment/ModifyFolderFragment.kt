package com.syleto.recorder.ui.folder.fragment

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.syleto.recorder.model.extension.getColor
import com.syleto.recorder.model.extension.onAvoidDoubleClick
import com.syleto.recorder.model.extension.setOnFocusListener
import com.syleto.recorder.model.utils.EventTracker
import com.syleto.recorder.ui.folder.viewmodel.ModifyFolderViewModel
import com.voicerecoder.syleto.R
import adapters.MediaPickerAdapter
import biometric.AssetImageLoader
import contracts.PickImageContract
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ModifyFolderBinding
import events.RecorderChangedEvent
import extensions.setVisibleOrGone
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ModifyFolderFragment :
    BaseDialogFragment<ModifyFolderBinding, ModifyFolderViewModel>(ModifyFolderViewModel::class) {
    @Inject
    lateinit var eventTracker: EventTracker

    override fun getLayoutId(): Int {
        return R.layout.fragment_modify_folder
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts. A
     * null result means nothing was picked, and the cover stays as it was.
     */
    private val pickImageLauncher =
        registerForActivityResult(PickImageContract()) { result ->
            if (result != null) {
                viewModel.updateCoverImageUrl(this, result)
            }
        }

    override fun getBackgroundView(): AppCompatImageView {
        return binding.ivBackground
    }

    /**
     * Checking first keeps this call harmless whether or not setupView registered.
     */
    override fun onDestroyView() {
        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
        super.onDestroyView()
    }

    override fun setupView() {
        // The create event is logged only when there is no default folder.
        if (viewModel.getDefaultFolder() == null) {
            eventTracker.logEvent("FOLDER_CREATE_CLICK")
        }
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.apply {
            (titleText.background as? GradientDrawable)?.setColor(viewModel.getFolder().rawColor.getColor())
            // coverImage is tried first as a bundled asset under "covers". If no bitmap results,
            // Glide loads it directly instead.
            val bitmap = AssetImageLoader.loadAssetImage(
                requireContext(),
                viewModel.getFolder().coverImage,
                "covers"
            )

            if (bitmap != null) {
                Glide.with(requireContext())
                    .load(bitmap)
                    .into(avatar)
            } else {
                Glide.with(requireContext())
                    .load(viewModel.getFolder().coverImage)
                    .j(R.drawable.ic_preview_default)
                    .e()
                    .into(avatar)
            }

            etNameFolder.apply {
                maxLines = 1
                inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                // A folder named exactly "All" cannot be renamed.
                if (viewModel.getFolder().name == "All") {
                    isEnabled = false
                }
            }

            val eventBus = EventBus.getDefault()
            // EventBus throws if the same subscriber registers twice, so a repeated setup must
            // check first.
            if (!eventBus.isRegistered(this@ModifyFolderFragment)) {
                eventBus.register(this@ModifyFolderFragment)
            }
            includedToolbar.ivBack.onAvoidDoubleClick {
                dismiss()
            }
            includedToolbar.tvSave.onAvoidDoubleClick {
                viewModel.save()
            }
            colorPicker.setListener { color ->
                viewModel.updateColor(color)
            }
            etNameFolder.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(text: Editable?) {
                        // The name is trimmed on every edit, so "  Work " is stored as "Work".
                        viewModel.updateFolderName(text.toString().trim())
                    }
                },
            )

            // The cover list is hidden while the name field has focus.
            etNameFolder.setOnFocusListener {
                itemList.setVisibleOrGone(!it)
            }

            itemList.layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            itemList.adapter = MediaPickerAdapter(requireContext()) { cover ->
                viewModel.updateCoverImage(cover)
            }
            // Bind the toolbar layout variable to the view model
            includedToolbar.setVariable(23, viewModel)
            // Applies the bindings now rather than on the next frame.
            includedToolbar.executePendingBindings()
        }
    }

    /**
     * Every RecorderChangedEvent closes the dialog. It is delivered on the main thread because
     * dismiss touches UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecorderChangedEvent) {
        dismiss()
    }
}
