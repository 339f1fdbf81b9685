/*
 * Lets the user pick an app background from a three-column grid or reset the list to its defaults.
 * The grid's MediaPickerAdapter is fed by a BackgroundSource bound to this activity. selectTheme
 * records a pick through updateIcon, writes its name to the settings, reloads the background and
 * posts a BackgroundEvent. The right toolbar text switches between reset and save: updateIcon sets
 * it to save, and tapping it restores the default items and sets it back to reset. The event bus
 * is registered in setupViews and unregistered in onDestroy.
 */
package com.syleto.recorder.ui.setting.activity

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import adapters.MediaPickerAdapter
import com.syleto.recorder.databinding.ActivityBackgroundBinding
import com.syleto.recorder.model.model.BackgroundIcon
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.setting.viewmodel.BackgroundViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import background.BackgroundEvent
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import app.setting.listeners.BackgroundSource

@AndroidEntryPoint
class BackgroundActivity : Hilt_BackgroundActivity<ActivityBackgroundBinding, BackgroundViewModel>(BackgroundViewModel::class) {
    companion object {
        // Stores the picked background and turns the right action into "save".
        fun updateIcon(activity: BackgroundActivity, value: BackgroundIcon) {
            activity.viewModel.uiState = value
            activity.binding.toolbar.rightText.text = activity.getString(R.string.save)
        }
    }

    @Inject
    lateinit var eventTracker: EventLogger

    override fun getLayoutId(): Int = R.layout.activity_background

    override fun setupViews() {
        registerEventBus()
        binding.toolbar.nameText.text = getString(R.string.background)
        binding.toolbar.backIcon.setOnClickListener {
            finish()
        }
        binding.toolbar.rightText.text = getString(R.string.reset)
        binding.toolbar.rightText.visibility = View.VISIBLE
        binding.toolbar.rightText.setOnClickListener {
            // Only the item list is refilled; the stored background name and viewModel.uiState are
            // left as they are.
            viewModel.items.clear()
            viewModel.items.addAll(BackgroundIcon.getDefaults())
            binding.toolbar.rightText.text = getString(R.string.reset)
        }

        binding.rvList.layoutManager = GridLayoutManager(this, 3)
        val adapter = MediaPickerAdapter(this, BackgroundSource(this))
        binding.rvList.adapter = adapter
    }

    /**
     * Applies the picked background: kept in the view model, stored in the settings and shown.
     */
    fun selectTheme(item: BackgroundIcon) {
        updateIcon(this, item)
        // The setting stores the icon's name, not the object.
        appSharePrefs.background = item.name
        loadBackground()
        // The main screen redraws its background on this event.
        EventBus.getDefault().post(BackgroundEvent())
    }

    override fun getBackgroundView(): AppCompatImageView {
        return binding.ivBackground
    }

    override fun refresh() {
        // refresh can run before setupViews has bound the layout; until then it skips the refill.
        if (!isBindingInitialized) {
            return
        }

        viewModel.items.clear()
        viewModel.items.addAll(BackgroundIcon.getDefaults())
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }
}
