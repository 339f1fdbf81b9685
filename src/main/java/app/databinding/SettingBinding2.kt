/*
 * Binds a settings screen to a SettingViewModel with a dirty-bit scheme. Three observable fields
 * own bits 0x1, 0x2 and 0x4, the view model owns 0x8, and a full rebind owns 0x10. onFieldChange
 * and setVariable mark bits and request a rebind. executeBindings then takes and clears the bits,
 * re-registers only the dirty fields, and updates a visibility, checked states and detail texts.
 * The private constructor casts the views that mapBindings found to the superclass's parameter
 * types and builds the included toolbar pair.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.syleto.recorder.ui.setting.viewmodel.SettingViewModel
import com.syleto.recorder.ui.setting.widget.settingview.SettingItemView
import com.voicerecoder.syleto.R

/**
 * Slot 7 is turned into the toolbar pair by bindToolbar; every other slot is cast directly, and a
 * null in one of those slots throws at its cast.
 */
class SettingBinding2 private constructor(
    root: View,
    `fun`: Array<Any?>,
) : databinding.SettingFragmentBinding(null, root, `fun`[1] as ConstraintLayout, `fun`[0] as ConstraintLayout, `fun`[13] as SettingItemView, `fun`[16] as SettingItemView, `fun`[4] as SettingItemView, `fun`[17] as SettingItemView, `fun`[19] as SettingItemView, `fun`[5] as SettingItemView, `fun`[3] as SettingItemView, `fun`[23] as SettingItemView, `fun`[20] as SettingItemView, `fun`[14] as SettingItemView, `fun`[6] as SettingItemView, `fun`[22] as SettingItemView, `fun`[2] as SettingItemView, `fun`[21] as SettingItemView, `fun`[18] as SettingItemView, bindToolbar(`fun`[7]), ) {

    /**
     * Starts at -1, with every bit set, until invalidateAll in init narrows it to 0x10.
     */
    var dirtyFlags: Long = -1L

    init {
        // Clears the layout tags on the bound views, then stores this binding on the root under
        // R.id.dataBinding.
        rootLayout.setTag(null)
        layoutContent.setTag(null)
        itemVideo.setTag(null)
        itemSync.setTag(null)
        itemBackup.setTag(null)
        itemAbout.setTag(null)
        itemRate.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings, so the next pass refreshes every
            // bound view.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Slots 0 to 2 match the updateRegistration calls in executeBindings, and any other slot
        // returns false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsNotificationsOn(observable as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelLanguageSummary(observable as ObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelSoundQualitySummary(observable as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelIsNotificationsOn(
        ViewModelIsNotificationsOn: ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        // Only field id 0 marks bit 0x1, and other ids return false. The next two handlers work
        // the same way with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLanguageSummary(
        ViewModelLanguageSummary: ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSoundQualitySummary(
        ViewModelSoundQualitySummary: ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
        // 23 is the id of the view model variable
        23 -> {
            this.viewModel = variable as SettingViewModel?
            synchronized(this) {
                // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new view model re-reads all
                // three fields.
                dirtyFlags = dirtyFlags or 0x8L
            }
            notifyPropertyChanged(23)
            requestRebind()
        }
        else -> {
            variableSet = false
        }
    }
    return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps any change made during the pass
            // for the next pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelLanguageSummaryString: String? = null
        var soundQuality: ObservableField<*>? = null
        var viewModelSoundQualitySummaryString: String? = null
        var isNotificationsOn: ObservableField<*>? = null
        var viewModelIsNotificationsOn: Boolean = false
        val viewModel: SettingViewModel? = viewModel
        var languageSummary: ObservableField<*>? = null
        // For example, if only languageSummary changed, the flags are 0x2: masks 0x19 and 0x1c
        // miss and 0x1a hits, so only the detail text of itemSync is refreshed.
        if ((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                if (viewModel != null) {
                    isNotificationsOn = viewModel.isNotificationsOn
                }
                updateRegistration(0, isNotificationsOn)

                // Holds the inverse of isNotificationsOn, with a null field or value counted as
                // false, so this is true whenever the flag is not true.
                viewModelIsNotificationsOn = !((isNotificationsOn?.get() as Boolean?) ?: false)
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                if (viewModel != null) {
                    languageSummary = viewModel.languageSummary
                }
                updateRegistration(1, languageSummary)

                if (languageSummary != null) {
                    viewModelLanguageSummaryString = languageSummary.get() as String?
                }
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                if (viewModel != null) {
                    soundQuality = viewModel.soundQualitySummary
                }
                updateRegistration(2, soundQuality)

                if (soundQuality != null) {
                    viewModelSoundQualitySummaryString = soundQuality.get() as String?
                }
            }
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            // rootLayout receives the inverted flag, while itemVideo, itemBackup and itemAbout
            // receive the flag itself, read again from the field with null as false.
            binding.BindingAdapters.setVisible(rootLayout, viewModelIsNotificationsOn)
            itemVideo.setChecked((isNotificationsOn?.get() as Boolean?) ?: false)
            itemBackup.setChecked((isNotificationsOn?.get() as Boolean?) ?: false)
            itemAbout.setChecked((isNotificationsOn?.get() as Boolean?) ?: false)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            // A null summary skips the call, so the item keeps its previous detail text.
            if (viewModelLanguageSummaryString != null) {
                itemSync.setSettingDetailAttribute(viewModelLanguageSummaryString)
            }
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            if (viewModelSoundQualitySummaryString != null) {
                itemRate.setSettingDetailAttribute(viewModelSoundQualitySummaryString)
            }
        }
    }

    companion object {

        @JvmField
        val viewIdIndex: SparseIntArray = SparseIntArray()

        init {
            viewIdIndex.put(R.id.toolbar, 7)
            viewIdIndex.put(R.id.ivWarning, 8)
            viewIdIndex.put(R.id.tvMessage, 9)
            viewIdIndex.put(R.id.tvNote, 10)
            viewIdIndex.put(R.id.tvSetting, 11)
            viewIdIndex.put(R.id.nsvItem, 12)
            viewIdIndex.put(R.id.siAudioFormat, 13)
            viewIdIndex.put(R.id.siSamplingRate, 14)
            viewIdIndex.put(R.id.siNotification, 15)
            viewIdIndex.put(R.id.siBackground, 16)
            viewIdIndex.put(R.id.siFavourite, 17)
            viewIdIndex.put(R.id.siTrash, 18)
            viewIdIndex.put(R.id.siFeedback, 19)
            viewIdIndex.put(R.id.siRateUs, 20)
            viewIdIndex.put(R.id.siTermsOfUse, 21)
            viewIdIndex.put(R.id.siShareWithFriends, 22)
            viewIdIndex.put(R.id.siPrivacyPolicy, 23)
        }

        // Binds the included toolbar; throws when one of its required children is missing.
        private fun bindToolbar(toolbar: Any?): ImageViewPair? {
            // A null slot gives a null pair. Otherwise ivEmpty is looked up first and then
            // ivPremium, and missingId records whichever lookup failed.
            if (toolbar == null) {
                return null
            }
            val view = toolbar as View
            view as ConstraintLayout
            val missingId: Int
            val ivEmpty = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivEmpty) as AppCompatImageView?
            if (ivEmpty != null) {
                val ivPremium = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivPremium) as AppCompatImageView?
                if (ivPremium != null) {
                    return ImageViewPair(ivEmpty, ivPremium)
                }
                missingId = R.id.ivPremium
            } else {
                missingId = R.id.ivEmpty
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * 24 is the size of the array that mapBindings fills, which is one more than the highest slot
     * used, 23.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 24, null, viewIdIndex))

}
