package app.callbacks

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.os.Parcelable
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.l_2
import androidx.lifecycle.b1_2
import androidx.lifecycle.c1_2
import androidx.room.k0_2
import com.facebook.internal.n0_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.syleto.core.telnefen.ui.viewmodel.TelneFenViewModel
import com.syleto.core.ui.base.TMVVMBottomSheetDialogFragment
import com.syleto.core.ui.base.TMVVMDialogFragment
import com.syleto.core.ui.base.TMVVMFragment
import com.syleto.recorder.model.billing.BillingManager
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.extension.showDefaultDialog
import com.syleto.recorder.model.model.AppSharePrefs
import com.syleto.recorder.model.model.RecordAction
import com.syleto.recorder.model.service.GoogleDriveFileService
import com.syleto.recorder.model.utils.RecorderActions
import com.syleto.recorder.ui.base.activity.BaseAdsBannerActivity
import com.syleto.recorder.ui.base.activity.BaseBackgroundActivity
import com.syleto.recorder.ui.base.fragment.BaseAdsBannerDialogFragment
import com.syleto.recorder.ui.base.fragment.BaseBackgroundDialog
import com.syleto.recorder.ui.call.activity.EditRecorderActivity
import com.syleto.recorder.ui.call.viewmodel.NoteViewModel
import com.syleto.recorder.ui.call.viewmodel.TranscriptionViewModel
import com.syleto.recorder.ui.folder.fragment.FolderFragment
import com.syleto.recorder.ui.main.fragment.RatingDialogFragment
import com.syleto.recorder.ui.main.widget.colorpicker.ColorPickerView
import com.syleto.recorder.ui.premium.fragment.PremiumDialogFragment
import com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel
import com.syleto.recorder.ui.premium.widget.GiftView
import com.syleto.recorder.ui.setting.activity.LanguageActivity
import com.syleto.recorder.ui.setting.fragment.PasswordProtectFragment
import com.syleto.recorder.ui.setting.fragment.RequiredPasswordDialog
import com.syleto.recorder.ui.setting.fragment.SettingFragment
import com.voicerecoder.syleto.R
import ads.banner.BannerAdManager
import app.ads.config.AdConfigData
import app.analytics.EventTracker
import app.coroutine.DispatcherHolder
import app.telnefen.model.TelneFen
import app.parcel.AccountStore
import app.recorder.detail.FinishActivityRunnable
import app.recorder.playback.RecorderViewModel
import elvenex.NavigatorHost
import bundles.ParcelHelper
import extras.BundleExtras
import keys.ThreePartKey
import sqlite.SqliteConfig
import sqlite.SqliteHelper
import support.DatabaseRef
import java.io.File
import java.io.Serializable
import java.math.BigInteger

class LazyValueProvider(
  val source: Any,
  /** Selects which value this provider produces from [source]. */
  val kind: Int,
) : () -> Any? {

  /**
   * Several kinds share a helper that switches on kind again, so a new kind must be added in both
   * places. A kind listed nowhere ends in resolvePreferences and is cast to SettingFragment.
   */
  override fun invoke(): Any? = when (kind) {
    0 -> resolveFile()
    1 -> resolveScope()
    2 -> k0_2.`_access$createNewStatement`(source as k0_2)
    3 -> buildSqliteHelper(source as SqliteConfig)
    4 -> toBigInteger(source as ThreePartKey)
    // If the context reference has been cleared, no analytics instance is made and the result is
    // null.
    5 -> ((source as EventTracker).contextRef.get() as Context?)?.let { FirebaseAnalytics.getInstance(it) }
  6 -> createTelneFenField(source as TelneFenViewModel)
  7, 8, 9 -> resolveViewModelStore()
    10, 12 -> createAdBanner()
    11, 13 -> resolvePreferences()
    14 -> createDriveFileService(source as RecorderViewModel)
    15, 16 -> runSideEffect()
    17, 18 -> getRecorderArgument()
    19 -> resolvePreferences()
    20 -> (source as RatingDialogFragment).arguments?.getString("TITLE")
    21, 22, 23 -> runSideEffect()
    24 -> BillingManager.getInstance(((source as SpecialOfferViewModel).navigator as NavigatorHost).context, DispatcherHolder.io)
    25 -> resolvePreferences()
    26 -> (source as LanguageActivity).intent.getBooleanExtra("IS_FIRST_LAUNCH", false)
  else -> resolvePreferences()
  }

  /**
   * Kind 22 returns the loaded Animation. Every other kind here returns Unit, and kind 23 reaches
   * the PremiumDialogFragment branch.
   */
  private fun runSideEffect(): Any? {
    when (kind) {
      15 -> {
        val a = source as EditRecorderActivity
        val r = FinishActivityRunnable(a, 0)
        // runOnUiThread runs the runnable at once when already on the UI thread, and posts it
        // otherwise.
        a.runOnUiThread(r)
        return Unit
      }
      16 -> {
        RecorderActions.afterActionRecorder(source as RecordAction)
        return Unit
      }
      21 -> {
        val v = source as ColorPickerView
        v.bindData()
        return Unit
      }
      22 -> {
        val c = source as Context
        val res = R.anim.showcase_shake
        return AnimationUtils.loadAnimation(c, res)
      }
      else -> {
        val f = source as PremiumDialogFragment
        // The notice dialog is shown only when A() returns true. Either way the result is Unit.
        if (f.A()) {
          val ctx = f.b0()
          val fm = f.childFragmentManager
          val title = f.getString(R.string.notice)
          val message = f.getString(R.string.check_internet_connection)
          val positive = f.getString(R.string.ok)
          ctx.showDefaultDialog(fm, title, message = message, positiveTitle = positive)
        }
        return Unit
      }
    }
  }

  private fun resolvePreferences(): AppSharePrefs = when (kind) {
    11 -> (source as BaseBackgroundActivity).sharePrefs as AppSharePrefs
    13 -> (source as BaseBackgroundDialog).sharePrefs as AppSharePrefs
    19 -> (source as FolderFragment).sharePrefs as AppSharePrefs
    25 -> (source as GiftView).sharePrefs as AppSharePrefs
    27 -> (source as PasswordProtectFragment).sharePrefs as AppSharePrefs
    28 -> (source as RequiredPasswordDialog).sharePrefs as AppSharePrefs
    else -> (source as SettingFragment).sharePrefs as AppSharePrefs
  }

  private fun getRecorderArgument(): Recorder? {
    val args = when (kind) {
      17 -> (source as NoteViewModel).arguments
      else -> (source as TranscriptionViewModel).arguments
    } ?: return null
    val key = "RECORDER"
    // On API 33 and later the typed getter is used. Older versions use the untyped call with a
    // safe cast, so a value that is not a Recorder gives null instead of throwing.
    return if (Build.VERSION.SDK_INT >= 33) {
      ParcelHelper.getParcelable(args, key, Recorder::class.java) as Recorder?
    } else {
      @Suppress("DEPRECATION")
      args.getParcelable<Parcelable>(key) as? Recorder
    }
  }

  private fun createAdBanner(): BannerAdManager? = when (kind) {
    10 -> {
      val a = source as BaseAdsBannerActivity
      // The binding is checked before it is read. With no binding or no ad container, no banner is
      // created and the result is null.
      val container = if (a.isBindingInitialized()) a.binding.root.findViewById<LinearLayoutCompat>(R.id.adContainer) else null
      if (container == null) {
        null
      } else {
        val c = n0_2.t(a) as AdConfigData
        BannerAdManager(a, container, c.adMobId, a.bannerSize)
      }
    }
    else -> {
      val f = source as BaseAdsBannerDialogFragment
      val container = if (f._binding != null) f.binding.root.findViewById<LinearLayoutCompat>(R.id.adContainer) else null
      if (container == null) {
        null
      } else {
        val c = n0_2.t(f.b0()) as AdConfigData
        BannerAdManager(f.b0(), container, c.adMobId, f.getBannerSize())
      }
    }
  }

  private fun resolveViewModelStore(): b1_2 = when (kind) {
    7 -> (source as TMVVMBottomSheetDialogFragment).m()
    8 -> (source as TMVVMDialogFragment).m()
    else -> (source as TMVVMFragment).m()
  }

  /**
   * Kind 0: produces the store's file and registers its path as active,
   * failing if another store already uses the same file.
   */
  private fun resolveFile(): Any {
    val file = (source as StoreController).fileProvider()
    val canonicalPath = file.absolutePath
    // The check and the add happen under one lock. Without it, two stores opening the same path at
    // once could both pass the check and both register.
    synchronized(StoreController.lock) {
      check(
        !StoreController.activeFiles.contains(canonicalPath),
      ) { "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)." }
      StoreController.activeFiles.add(canonicalPath)
    }
    return file
  }

  private fun resolveScope(): Any {
    return f4_2.g(source as c1_2)
  }

  /** Builds the open helper, placing the database in the no-backup directory when requested. */
  private fun buildSqliteHelper(config: SqliteConfig): SQLiteOpenHelper {
    val helper: SQLiteOpenHelper
    val name = config.name
    // A null name skips the no-backup path. The helper then gets the null name, which
    // SQLiteOpenHelper treats as an in-memory database.
    if (name != null && config.useNoBackupDirectory) {
      val noBackupFilesDir = config.context.noBackupFilesDir
      val file = File(noBackupFilesDir, name)
      helper = SqliteHelper(config.context, file.absolutePath, DatabaseRef(null, 18), config.callback, config.helperFlag)
    } else {
      helper = SqliteHelper(config.context, config.name, DatabaseRef(null, 18), config.callback, config.helperFlag)
    }
    // The write-ahead logging setting is applied to both branches once the helper exists.
    helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
    return helper
  }

  /** Packs the three parts into one number, 32 bits apart. */
  private fun toBigInteger(key: ThreePartKey): BigInteger =
    BigInteger.valueOf(key.first.toLong()).shiftLeft(32).or(BigInteger.valueOf(key.second.toLong())).shiftLeft(32)
      .or(BigInteger.valueOf(key.third.toLong()))

  private fun createTelneFenField(viewModel: TelneFenViewModel): Any {
    val args = viewModel.arguments
    val telneFen: TelneFen? = if (args != null) {
      // Same API 33 split as the recorder argument. Missing arguments or a value of another type
      // give a null TelneFen.
      val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
        BundleExtras.getTelneFen(args)
      } else {
        @Suppress("DEPRECATION")
        args.getSerializable("SHOW_INTRO_APP") as? TelneFen
      }
      serializable as TelneFen?
    } else {
      null
    }
    return l_2(telneFen)
  }

  private fun createDriveFileService(viewModel: RecorderViewModel): GoogleDriveFileService? {
    // A missing context or no signed-in account gives null instead of a service.
    val context = viewModel.contextRef?.get() as Context? ?: return null
    val store = AccountStore.getInstance(context)
    // The account is read while holding the store's lock.
    val account = synchronized(store) { store.account }
    if (account == null) return null
    return GoogleDriveFileService.create(context, account)
  }

}
