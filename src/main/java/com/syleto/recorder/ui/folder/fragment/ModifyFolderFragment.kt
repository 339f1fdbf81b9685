/*
 * Runs a full-screen dialog for creating or editing a folder's name, color and cover image. Each
 * change goes to the view model, and the save button calls viewModel.save. setupView wires the
 * inputs and registers with the event bus, so a RecorderChangedEvent dismisses the dialog, and
 * onDestroyView unregisters. Covers come from a horizontal list or from a device image chosen
 * through pickImageLauncher, and loadCover redraws the preview after a change.
 */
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
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.folder.viewmodel.ModifyFolderViewModel
import com.voicerecoder.syleto.R
import adapters.MediaPickerAdapter
import biometric.AssetImageLoader
import android.content.Intent
import androidx.core.os.bundleOf
import com.syleto.recorder.model.database.entity.Folder
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.appopen.AdFragmentListener
import vd.ColorPickListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ModifyFolderBinding
import event.RecorderChangedEvent
import extensions.setVisibleOrGone
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ModifyFolderFragment :
    Hilt_ModifyFolderFragment<ModifyFolderBinding, ModifyFolderViewModel>(ModifyFolderViewModel::class) {
    @Inject
    lateinit var eventTracker: EventLogger

    override fun getLayoutId(): Int {
        return R.layout.fragment_modify_folder
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts. A
     * null result means nothing was picked, and the cover stays as it was.
     * AdFragmentListener (kind 4) copies the picked image into the app and hands it to
     * FragmentCallback.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { AdFragmentListener(this, 4).onActivityResult(it) }

    override fun getBackgroundView(): AppCompatImageView {
        return binding.iconView
    }

    override fun onDestroyView() {
        val eventBus = EventBus.getDefault()
        // This matches the guarded registration in setupView.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
        super.onDestroyView()
    }

    override fun setupView() {
        // The create click is logged only when the view model has no defaultFolder.
        if (viewModel.defaultFolder == null) {
            eventTracker.logEvent("FOLDER_CREATE_CLICK")
        }
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.apply {
            (titleText.background as? GradientDrawable)?.setColor(viewModel.folder.rawColor.getColor())
            loadCover()

            nameInput.apply {
                maxLines = 1
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                // A folder named exactly "All" keeps its name, because the field is disabled and
                // cannot be edited here.
                if (viewModel.folder.name == "All") {
                    isEnabled = false
                }
            }

            val eventBus = EventBus.getDefault()
            // The guard is needed because EventBus rejects registering the same subscriber twice.
            if (!eventBus.isRegistered(this@ModifyFolderFragment)) {
                eventBus.register(this@ModifyFolderFragment)
            }
            includedToolbar.ivBack.onAvoidDoubleClick {
                dismiss()
            }
            includedToolbar.tvSave.onAvoidDoubleClick {
                viewModel.save()
            }
            // Color picks go to ColorPickListener of kind 1 for this fragment.
            colorPicker.listener = ColorPickListener(this@ModifyFolderFragment, 1)
            nameInput.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(text: Editable?) {
                        // Every change sends the text with its outer spaces trimmed, so " Work "
                        // is sent as "Work".
                        viewModel.updateFolderName(text.toString().trim())
                    }
                },
            )

            // The cover list is hidden while the name field has focus and shown again when focus
            // leaves.
            nameInput.setOnFocusListener {
                itemList.setVisibleOrGone(!it)
            }

            itemList.layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            // The last cover has no name: it picks an image from the device.
            itemList.adapter = MediaPickerAdapter(requireContext()) { cover ->
                if (cover.name.isEmpty()) {
                    pickImageLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
                } else {
                    // The cover is stored first so that loadCover reads the new one.
                    viewModel.updateCoverImage(cover)
                    loadCover()
                }
            }
            // Bind the toolbar layout variable to the view model
            includedToolbar.setVariable(23, viewModel)
            // This applies the pending binding at once instead of on the next frame, so the
            // toolbar shows view model values immediately.
            includedToolbar.executePendingBindings()
        }
    }

    /**
     * Shows the folder's cover in the preview.
     */
    fun loadCover() {
        binding.apply {
            // AssetImageLoader is tried first with "covers". When it returns no bitmap, the cover
            // value goes to Glide to load directly, showing the default preview until it arrives
            // and cropped to fill the view.
            val bitmap = AssetImageLoader.loadBitmap(
                requireContext(),
                viewModel.folder.coverImage,
                "covers"
            )

            if (bitmap != null) {
                Glide.with(requireContext())
                    .load(bitmap)
                    .into(avatar)
            } else {
                Glide.with(requireContext())
                    .load(viewModel.folder.coverImage)
                    .placeholder(R.drawable.ic_preview_default)
                    .centerCrop()
                    .into(avatar)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecorderChangedEvent) {
        // Any RecorderChangedEvent closes the dialog, delivered on the main thread.
        dismiss()
    }

    companion object {
        /**
         * [folder] is the folder to edit; null makes a new one.
         */
        fun newInstance(folder: Folder?): ModifyFolderFragment =
            ModifyFolderFragment().apply { arguments = bundleOf("FOLDER" to folder) }
    }
}
