/*
 * Lists the recordings of one folder, or of the secret, trash or favourite category, and picks the
 * toolbar title and row menu from the view model's category. setupViews registers the event bus,
 * fills the toolbar and list, and schedules the password dialog for the secret category, and
 * onDestroy unregisters the bus. When that dialog closes without a secret password set,
 * onPasswordDialogClosed finishes the screen.
 */
package com.syleto.recorder.ui.folder.activity

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdConfig
import com.syleto.recorder.App
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.SecretMode
import com.syleto.recorder.model.model.RecordingCategory
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.folder.viewmodel.FolderDetailViewModel
import com.syleto.recorder.ui.setting.fragment.PasswordDialogFragment
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FolderDetailBinding
import extensions.setVisibleOrGone
import extensions.show
import javax.inject.Inject
import app.listener.AdPopupDialog as FolderDetailAdapter

@AndroidEntryPoint
class FolderDetailActivity :
    Hilt_FolderDetailActivity<FolderDetailBinding, FolderDetailViewModel>(FolderDetailViewModel::class) {
    @Inject
    lateinit var adConfig: AdConfig

    @Inject
    lateinit var eventTracker: EventLogger

    override fun setupViews() {
        super.setupViews()
        registerEventBus()
        binding.toolbar.apply {
            // For an ordinary folder the title is the name held in recorders, and it stays null
            // while that value is unset.
            nameText.text = when (viewModel.category) {
                RecordingCategory.SECRET -> getString(R.string.secret)
                RecordingCategory.TRASH -> getString(R.string.trash)
                RecordingCategory.FAVOURITE -> getString(R.string.favourite)
                else -> viewModel.recorders.value?.name
            }
            // The share text is hidden only for the secret category.
            rightText.setVisibleOrGone(viewModel.category != RecordingCategory.SECRET)
            backIcon.setOnClickListener { finish() }
            rightText.setOnClickListener {
                viewModel.sharePlaylist()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Secret and trash each have their own row menu, and every other category uses the default
        // one.
        val layoutId = when (viewModel.category) {
            RecordingCategory.SECRET -> R.menu.menu_folder_detail_secret_recorder
            RecordingCategory.TRASH -> R.menu.menu_folder_detail_trash_recorder
            else -> R.menu.menu_folder_detail_recorder
        }

        // Tapping a row hands that recording to the view model's selectRecording.
        val adapter = FolderDetailAdapter(
            this,
            layoutId,
            { recording: Recorder -> viewModel.selectRecording(recording) },
            adConfig,
            false,
            3,
            8,
        )
        binding.recyclerView.adapter = adapter

        // Posted on the root view, this runs on the main thread 500 ms later. It opens the dialog
        // only for the secret category and passes false for addRecordWhenSuccess.
        binding.root.postDelayed({
            if (viewModel.category == RecordingCategory.SECRET) {
                showPasswordDialog(false)
            }
        }, 500)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_folder_detail
    }

    override fun getBackgroundView(): AppCompatImageView {
        return binding.addButton
    }

    fun showPasswordDialog(addRecordWhenSuccess: Boolean) {
        val dialog = PasswordDialogFragment.newInstance(
            SecretMode.SECRET, addRecordWhenSuccess
        )
        dialog.dismissListener = PasswordDialogFragment.DismissListener(this)
        dialog.show(supportFragmentManager)
    }

    /**
     * The secret folder stays closed while it has no password: leaving the password dialog
     * without one closes this screen.
     */
    fun onPasswordDialogClosed() {
        // An unset secret password and an empty one both count as having none.
        if (viewModel.category == RecordingCategory.SECRET && appSharePrefs.passSecret.isNullOrEmpty()) {
            finish()
        }
    }

    override fun onDestroy() {
        // This pairs with the registration made in setupViews.
        unregisterEventBus()
        super.onDestroy()
    }

    override fun refresh() {
        // Nothing happens until the binding is initialized. The content is made visible only with
        // a valid subscription, and without one its visibility is left as it was.
        if (isBindingInitialized) {
            if (App.instance.checkValidSubscription()) {
                binding.contentLayout.setVisibleOrGone(App.instance.checkValidSubscription())
            }
        }
    }
}
