/*
 * Binds a sync-and-backup settings layout to a SyncAndBackupViewModel, turning its progress,
 * last-backup text, busy and syncing flags, account email and drive service into the visibility
 * and text of rows and labels. Six observables sit in registration slots 0 to 5, and each
 * onFieldChange handler ORs one bit from 0x1 to 0x20 into _dirtyFlags. setVariable adds 0x40 and
 * invalidateAll sets 0x80. executeBindings takes and clears those bits, re-reads only the inputs
 * behind a set bit, and adds local bits from 0x100 to 0x2000 recording whether an email exists,
 * whether syncing is on and whether progress is 100.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.google.android.gms.common.SignInButton
import com.syleto.recorder.model.service.GoogleDriveFileService
import com.syleto.recorder.ui.setting.viewmodel.SyncAndBackupViewModel
import com.voicerecoder.syleto.R

/**
 * Slot 9 is the included toolbar, bound through IncludedToolbarBinding2 only when that view
 * exists. The other slots are cast directly to the types the base expects, so moving a view to
 * another slot in the layout makes a cast fail.
 */
class SyncAndBackupBinding2 private constructor(root: View, bindings: Array<Any?>) :
    SyncAndBackupBinding(null, root, bindings[16] as AppCompatImageView,
      bindings[6] as LinearLayoutCompat, bindings[2] as LinearLayoutCompat,
      bindings[17] as LinearLayout, bindings[12] as LinearLayoutCompat,
      bindings[1] as LinearLayoutCompat, bindings[7] as LinearLayoutCompat,
      bindings[18] as LinearLayout, bindings[20] as ProgressBar,
      bindings[22] as SwitchCompat, bindings[11] as SwitchCompat,
      bindings[13] as SignInButton,
      if (bindings[9] != null) IncludedToolbarBinding2.bind(bindings[9] as View) else null,
      bindings[5] as TextView, bindings[4] as TextView, bindings[8] as TextView,
      bindings[10] as TextView, bindings[3] as TextView) {
  /**
   * Starts with all bits set; the invalidateAll call in init replaces it with 0x80.
   */
  @JvmField
  var _dirtyFlags: Long = -1L

  /**
   * mapBindings fills 23 slots from the view tree.
   */
  constructor(root: View) : this(root,
      ViewDataBinding.mapBindings(null, root, 23, null, sViewsWithIds))

  /**
   * The binding tags are cleared from the bound rows and labels, and the binding is stored on the
   * root view before the first full pass is scheduled.
   */
  init {
    layoutBackup.setTag(null)
    layoutRestore.setTag(null)
    layoutWifiOnly.setTag(null)
    layoutFrequency.setTag(null)
    (bindings[0] as LinearLayoutCompat).setTag(null)
    tvAccountName.setTag(null)
    tvAccountEmail.setTag(null)
    tvLastBackup.setTag(null)
    tvStatus.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    // The snapshot and reset happen together under the lock, so a change that arrives during the
    // pass is kept for the next one.
    synchronized(this) {
      dirtyFlags = _dirtyFlags
      _dirtyFlags = 0
    }
    var vmAccountEmail: String? = null
    var vmAccountEmailInt0: Int = 0
    var vmAccountEmailGetName: String? = null
    var vmLastBackup: String? = null
    var vmIsBusy: Boolean = false
    var vmIsSyncing: Boolean = false
    var vmIsNotSyncing: Boolean = false
    var vmDriveService: GoogleDriveFileService? = null
    var vmProgressBindingAdapterGetValue: Int = 0
    var vmProgressBindingAdapterGetValueBoolean0: Boolean = false
    var vmProgressRunning: Boolean = false
    var vmSyncingIfVmSyncingIfVmprogr: Boolean = false
    val viewModel = this.viewModel
    // 0xc0 is the view-model and full-refresh pair found in every input mask. 0xc2, 0xc4, 0xd0 and
    // 0xe0 add the last-backup, busy, email and drive-service bits.
    if ((dirtyFlags and 0xffL) != 0L) {
      if ((dirtyFlags and 0xc2L) != 0L) {
        val lastBackup = viewModel?.lastBackup
        updateRegistration(1, lastBackup)
        vmLastBackup = lastBackup?.get()
      }
      if ((dirtyFlags and 0xc4L) != 0L) {
        val isBusy = viewModel?.isBusy
        updateRegistration(2, isBusy)
        vmIsBusy = isBusy?.get() ?: false
      }
      // 0xc9 also holds the progress bit 0x1, because the frequency row depends on both syncing
      // and progress, so a progress change also re-reads isSyncing.
      if ((dirtyFlags and 0xc9L) != 0L) {
        val isSyncing = viewModel?.isSyncing
        updateRegistration(3, isSyncing)
        vmIsSyncing = isSyncing?.get() ?: false
        // 0x800 marks syncing and 0x400 not syncing; both stay in the local copy.
        if((dirtyFlags and 0xc9L) != 0L) {
          if(vmIsSyncing) {
            dirtyFlags = dirtyFlags or 0x800L
          }
          else {
            dirtyFlags = dirtyFlags or 0x400L
          }
        }
        // Computed only under 0xc8, the same mask that guards the backup row. A progress-only pass
        // therefore leaves it false but does not apply it.
        vmIsNotSyncing = if ((dirtyFlags and 0xc8L) != 0L) !vmIsSyncing else false
      }
      if ((dirtyFlags and 0xd0L) != 0L) {
        val accountEmail = viewModel?.accountEmail
        updateRegistration(4, accountEmail)
        vmAccountEmail = accountEmail?.get()
        // 0x200 means an email is present and 0x100 that it is null.
        vmAccountEmailInt0 = if(vmAccountEmail != null) 1 else 0
        if((dirtyFlags and 0xd0L) != 0L) {
          if(vmAccountEmailInt0 != 0) {
            dirtyFlags = dirtyFlags or 0x200L
          }
          else {
            dirtyFlags = dirtyFlags or 0x100L
          }
        }
      }
      if ((dirtyFlags and 0xe0L) != 0L) {
        val driveService = viewModel?.driveService
        updateRegistration(5, driveService)
        // Only whether the service is null matters below.
        vmDriveService = driveService?.get()
      }
    }
    if ((dirtyFlags and 0x200L) != 0L) {
        vmAccountEmailGetName = vmAccountEmail
    }
    // Progress is read, and its slot 0 listener registered, only in the syncing branch. A null
    // value counts as 0. 0x2000 marks a value other than 100, and 0x1000 marks exactly 100.
    if ((dirtyFlags and 0x800L) != 0L) {
        val progress = viewModel?.progress
        updateRegistration(0, progress)
        vmProgressBindingAdapterGetValue = progress?.get() ?: 0
        vmProgressBindingAdapterGetValueBoolean0 = vmProgressBindingAdapterGetValue != 100
      if((dirtyFlags and 0x800L) != 0L) {
        if(vmProgressBindingAdapterGetValueBoolean0) {
          dirtyFlags = dirtyFlags or 0x2000L
        }
        else {
          dirtyFlags = dirtyFlags or 0x1000L
        }
      }
    }
    // With an email, the name text is the email itself; without one, it is an empty string.
    // Outside 0xd0 the value is null, but tvAccountName is not written then.
    if ((dirtyFlags and 0xd0L) != 0L) {
      // Without an account the name is shown empty
      if((vmAccountEmailInt0 == 0)) {
        vmAccountEmailGetName = ""
      }
    }
    else {
      vmAccountEmailGetName = null
    }
    // Progress counts as running only while syncing with a value other than 0 and 100. Example:
    // syncing at 45 sets 0x800 and 0x2000, and 45 != 0, so it is true. At 100 the 0x1000 branch
    // forces false, and at 0 the first test fails. When not syncing, progress is not read and the
    // result is false.
    vmProgressRunning = (dirtyFlags and 0x2000L) != 0L && vmProgressBindingAdapterGetValue != 0
    if ((dirtyFlags and 0x800L) != 0L) {
      if(!vmProgressBindingAdapterGetValueBoolean0) {
        vmProgressRunning = false
      }
    }
    else {
      vmProgressRunning = false
    }
    // The frequency row shows only when syncing and progress is running. If 0xc9 is clear the
    // value is false, but the row is not updated then.
    vmSyncingIfVmSyncingIfVmprogr =
        if ((dirtyFlags and 0xc9L) != 0L && vmIsSyncing) vmProgressRunning else false
    if ((dirtyFlags and 0xc8L) != 0L) {
      this.layoutBackup.isVisible = vmIsNotSyncing
    }
    // Whether the drive service is set decides between the restore row and the wifi-only row;
    // exactly one of them is visible.
    if ((dirtyFlags and 0xe0L) != 0L) {
      this.layoutRestore.isVisible = vmDriveService != null
      this.layoutWifiOnly.isVisible = vmDriveService == null
    }
    if ((dirtyFlags and 0xc9L) != 0L) {
      this.layoutFrequency.isVisible = vmSyncingIfVmSyncingIfVmprogr
    }
    if ((dirtyFlags and 0xd0L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountName, vmAccountEmailGetName)
    }
    // Both labels follow the busy flag; a null view model or flag hides them.
    if ((dirtyFlags and 0xc4L) != 0L) {
      this.tvAccountEmail.isVisible = vmIsBusy
      this.tvStatus.isVisible = vmIsBusy
    }
    if ((dirtyFlags and 0xc2L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastBackup, vmLastBackup)
    }
  }

  /**
   * Reports true from construction until a pass clears the bits.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (_dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Overwrites any pending bits with 0x80, which every input mask contains, so every view is
   * updated in the next pass.
   */
  override fun invalidateAll() {
    synchronized(this) {
        _dirtyFlags = 0x80L
    }
    requestRebind()
  }

  /**
   * Slots match the updateRegistration calls: 0 progress, 1 last backup, 2 busy, 3 syncing, 4
   * email, 5 drive service. Other slots return false.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return when (localFieldId) {
      0 -> onChangeVmProgress(`object` as ObservableField<Int?>?, fieldId)
      1 -> onChangeVmLastBackup(`object` as ObservableField<String?>?, fieldId)
      2 -> onChangeVmIsBusy(`object` as ObservableBoolean?, fieldId)
      3 -> onChangeVmIsSyncing(`object` as ObservableBoolean?, fieldId)
      4 -> onChangeVmAccountEmail(`object` as ObservableField<String?>?, fieldId)
      5 -> onChangeVmDriveService(`object` as ObservableField<GoogleDriveFileService?>?, fieldId)
      else -> false
    }
  }

  // fieldId 0 stands for BR._all (any property changed)
  private fun onChangeVmProgress(ViewModelProgress: ObservableField<Int?>?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
          _dirtyFlags = _dirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  private fun onChangeVmLastBackup(ViewModelLastBackup: ObservableField<String?>?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
          _dirtyFlags = _dirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeVmIsBusy(ViewModelIsBusy: ObservableBoolean?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
          _dirtyFlags = _dirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  /**
   * Marks 0x8, which refreshes the backup row and the frequency row.
   */
  private fun onChangeVmIsSyncing(ViewModelIsSyncing: ObservableBoolean?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
          _dirtyFlags = _dirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  private fun onChangeVmAccountEmail(ViewModelAccountEmail: ObservableField<String?>?,
      fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
          _dirtyFlags = _dirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  /**
   * Marks 0x20, which toggles the restore and wifi-only rows.
   */
  private fun onChangeVmDriveService(ViewModelDriveService:
      ObservableField<GoogleDriveFileService?>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
          _dirtyFlags = _dirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  /**
   * For id 23 the view model is stored, and 0x40 makes every input be re-read and re-registered
   * from it. Other ids return false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      // 23 is the id of the viewModel variable
      23 -> {
        this.viewModel = variable as SyncAndBackupViewModel?
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x40L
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

  companion object {
    /**
     * Maps views found by plain id to slots; slots 11, 13, 20 and 22 become the sync switch,
     * sign-in button, progress bar and auto-backup switch passed to the base.
     */
    @JvmField
    val sViewsWithIds: SparseIntArray? = SparseIntArray()
    init {
        sViewsWithIds?.put(R.id.toolbar, 9)
        sViewsWithIds?.put(R.id.tvSync, 10)
        sViewsWithIds?.put(R.id.scSync, 11)
        sViewsWithIds?.put(R.id.llContainer, 12)
        sViewsWithIds?.put(R.id.sign_in_button, 13)
        sViewsWithIds?.put(R.id.tvBackupLatest, 14)
        sViewsWithIds?.put(R.id.llLastBackup, 15)
        sViewsWithIds?.put(R.id.ivMore, 16)
        sViewsWithIds?.put(R.id.llBackupButton, 17)
        sViewsWithIds?.put(R.id.llRestoreButton, 18)
        sViewsWithIds?.put(R.id.tvRestore, 19)
        sViewsWithIds?.put(R.id.progressBar, 20)
        sViewsWithIds?.put(R.id.tvAutomatic, 21)
        sViewsWithIds?.put(R.id.scAutoBackup, 22)
    }
  }

}
