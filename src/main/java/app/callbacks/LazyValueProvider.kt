/*
 * Produces one value per call from a source object, choosing the cast and the computation by an
 * integer kind fixed at construction. invoke sends each kind either to an inline expression or to
 * a private helper. Each helper checks kind again to pick its cast, so a kind that reaches a
 * helper without its own branch falls into that helper's else case. Results include Android
 * services, ad banners, preferences, bundle arguments and side effects that return Unit. A source
 * of the wrong type for its kind fails with ClassCastException.
 */
package app.callbacks

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelStore
import app.ads.config.AdConfigLoader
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.telnefen.model.TelneFen
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.syleto.recorder.model.service.DriveServiceFactory
import app.recorder.detail.FinishActivityRunnable
import app.recorder.playback.RecorderViewModel
import elvenex.NavigatorHost
import java.io.Serializable

/**
 * Implements () -> Any? so an instance can serve as a no-argument factory; the shown code caches
 * nothing, and each call computes the value again.
 */
class LazyValueProvider(
  val source: Any,
  /** Selects which value this provider produces from [source]. */
  val kind: Int,
) : () -> Any? {

  /**
   * Kinds below 5, kinds from 27 up and any unlisted kind reach resolvePreferences. There, 27 and
   * 28 have their own casts, and every other such kind is cast as a SettingFragment.
   */
  override fun invoke(): Any? = when (kind) {
    // Gives null instead of an analytics instance when the tracker's context reference has been
    // cleared.
    5 -> ((source as EventTracker)._contextRef.get() as Context?)?.let { FirebaseAnalytics.getInstance(it) }
  6 -> createTelneFenField(source as TelneFenViewModel)
  // Kind 7 resolves through a bottom-sheet fragment and 8 through a dialog fragment, while 9
  // reaches the TMVVMFragment else branch.
  7, 8, 9 -> resolveViewModelStore()
    10, 12 -> createAdBanner()
    11, 13 -> resolvePreferences()
    14 -> createDriveFileService(source as RecorderViewModel)
    // Kinds 15, 16 and 21 to 23 all go to runSideEffect; 23 has no branch there and lands in its
    // PremiumDialogFragment case.
    15, 16 -> runSideEffect()
    17, 18 -> getRecorderArgument()
    19 -> resolvePreferences()
    20 -> (source as RatingDialogFragment).arguments?.getString("TITLE")
    21, 22, 23 -> runSideEffect()
    // Creates a new IO-dispatcher scope on every call, and the navigator must be a NavigatorHost
    // to supply the context.
    24 -> BillingManager.getInstance(((source as SpecialOfferViewModel).navigator as NavigatorHost).context, CoroutineScope(Dispatchers.IO))
    25 -> resolvePreferences()
    // Yields false when the intent lacks the extra.
    26 -> (source as LanguageActivity).intent.getBooleanExtra("IS_FIRST_LAUNCH", false)
  else -> resolvePreferences()
  }

  /**
   * Returns Unit for every kind except 22, which returns the loaded shake animation.
   */
  private fun runSideEffect(): Any? {
    when (kind) {
      15 -> {
        val a = source as EditRecorderActivity
        val r = FinishActivityRunnable(a, 0)
        // Activity.runOnUiThread runs the runnable at once when called on the UI thread; otherwise
        // it posts it there.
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
        // The notice dialog is shown only while the dialog is added. Either way the result is Unit.
        if (f.isAdded) {
          val ctx = f.requireContext()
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

  /**
   * The cast to AppSharePrefs throws if a source holds another implementation in sharePrefs.
   */
  private fun resolvePreferences(): AppSharePrefs = when (kind) {
    11 -> (source as BaseBackgroundActivity<*, *>).sharePrefs as AppSharePrefs
    13 -> (source as BaseBackgroundDialog<*, *>).sharePrefs as AppSharePrefs
    19 -> (source as FolderFragment).sharePrefs as AppSharePrefs
    25 -> (source as GiftView).sharePrefs as AppSharePrefs
    27 -> (source as PasswordProtectFragment).sharePrefs as AppSharePrefs
    28 -> (source as RequiredPasswordDialog).sharePrefs as AppSharePrefs
    else -> (source as SettingFragment).sharePrefs as AppSharePrefs
  }

  /**
   * Gives null when the view model has no arguments bundle or no RECORDER entry.
   */
  private fun getRecorderArgument(): Recorder? {
    val args = when (kind) {
      17 -> (source as NoteViewModel).arguments
      else -> (source as TranscriptionViewModel).arguments
    } ?: return null
    val key = "RECORDER"
    // API 33 and later use the typed getParcelable. Older releases use the untyped call with a
    // safe cast, which gives null for an entry of another type.
    return if (Build.VERSION.SDK_INT >= 33) {
      args.getParcelable(key, Recorder::class.java)
    } else {
      @Suppress("DEPRECATION")
      args.getParcelable<Parcelable>(key) as? Recorder
    }
  }

  /**
   * Gives null, and loads no ad config, when no adContainer view exists to host the banner.
   */
  private fun createAdBanner(): BannerAdManager? = when (kind) {
    10 -> {
      val a = source as BaseAdsBannerActivity<*, *>
      // Reads binding only after isBindingInitialized confirms it is set; otherwise the container
      // counts as missing.
      val container = if (a.isBindingInitialized) a.binding.root.findViewById<LinearLayoutCompat>(R.id.adContainer) else null
      if (container == null) {
        null
      } else {
        val c = AdConfigLoader().loadConfig(a) as AdConfigData
        BannerAdManager(a, container, c.bannerAdsId.orEmpty(), a.getBannerSize())
      }
    }
    else -> {
      val f = source as BaseAdsBannerDialogFragment<*, *>
      // Fragment.view is null before onCreateView and after onDestroyView, so in those states this
      // also gives a null banner.
      val container = f.view?.findViewById<LinearLayoutCompat>(R.id.adContainer)
      if (container == null) {
        null
      } else {
        val c = AdConfigLoader().loadConfig(f.requireContext()) as AdConfigData
        BannerAdManager(f.requireContext(), container, c.bannerAdsId.orEmpty(), f.getBannerSize())
      }
    }
  }

  /**
   * Kind 9 and any other kind routed here are cast as a TMVVMFragment.
   */
  private fun resolveViewModelStore(): ViewModelStore = when (kind) {
    7 -> (source as TMVVMBottomSheetDialogFragment<*, *>).viewModelStore
    8 -> (source as TMVVMDialogFragment<*, *>).viewModelStore
    else -> (source as TMVVMFragment<*, *>).viewModelStore
  }

  /**
   * Always returns an ObservableField, which holds null when the arguments bundle or the entry is
   * missing.
   */
  private fun createTelneFenField(viewModel: TelneFenViewModel): Any {
    val args = viewModel.arguments
    val telneFen: TelneFen? = if (args != null) {
      // Same API 33 split as the recorder argument. Missing arguments or a value of another type
      // give a null TelneFen.
      val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
        args.getSerializable("SHOW_INTRO_APP", TelneFen::class.java)
      } else {
        @Suppress("DEPRECATION")
        args.getSerializable("SHOW_INTRO_APP") as? TelneFen
      }
      serializable as TelneFen?
    } else {
      null
    }
    return ObservableField(telneFen)
  }

  private fun createDriveFileService(viewModel: RecorderViewModel): GoogleDriveFileService? {
    // Gives no service unless a live context and a last signed-in Google account are both
    // available.
    val context = viewModel.contextRef?.get() as Context? ?: return null
    val account = GoogleSignIn.getLastSignedInAccount(context) ?: return null
    return DriveServiceFactory.create(context, account)
  }

}
