/*
 * Dispatches three unrelated callbacks by kind to a target passed as Any and cast inside each
 * branch. For kind 4 the picked document is copied on Dispatchers.IO into the import directory
 * under a random UUID name that keeps its extension. The resulting File and the display name then
 * go back to a FragmentCallback on the main thread. Other activity results open
 * FolderDetailActivity. Paid events go to AdTrackerImpl with a network tag and the ad's response
 * info. Insets become padding on the activity's content view.
 */
package app.ads.appopen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import ads2.InterstitialAdImpl
import ads.AdNetwork
import adx.AdxInterstitialAdImpl
import callback.FragmentCallback
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.syleto.core.base.activity.BaseFullScreenActivity
import com.syleto.recorder.model.model.RecordingCategory
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity
import com.syleto.recorder.ui.folder.fragment.ModifyFolderFragment
import com.syleto.recorder.ui.setting.fragment.SettingFragment
import com.syleto.recorder.model.extension.putExtras
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.AdTrackerImpl
import utils.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

/**
 * The meaning of target depends on kind. For activity results, 4 is a ModifyFolderFragment and any
 * other kind a SettingFragment. For paid events, 0 is the Ad Manager app-open ad, 1 an InterstitialAdImpl
 * and any other an AdxInterstitialAdImpl. For insets, target is a BaseFullScreenActivity.
 */
class AdFragmentListener(
    val target: Any,
    val kind: Int
) : ActivityResultCallback<Any>, OnApplyWindowInsetsListener, OnPaidEventListener {
    /**
     * A target that does not match kind, or a result that is not an ActivityResult, throws
     * ClassCastException at the cast.
     */
    override fun onActivityResult(result: Any) {
        when (kind) {
            4 -> {
                val fragment = target as ModifyFolderFragment
                val activityResult = result as ActivityResult
                // Cancelled picks and results with no data Uri do nothing, and the callback never
                // runs.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val uri = activityResult.data?.data
                    if (uri != null) {
                        val directory = AppUtils.getImportDirectory(fragment.requireContext())
                        val callback = FragmentCallback(fragment, 1)
                        // Copies the picked file into the directory off the main thread
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            // requireContext throws IllegalStateException if the fragment has lost
                            // its context by the time this runs.
                            val context = fragment.requireContext()
                            // Only content Uris are queried for a display name; any other scheme
                            // falls through to the last path segment.
                            val displayName: String? = if (uri.scheme.equals("content")) {
                                context.contentResolver.query(uri, null, null, null, null).use { cursor ->
                                    if (cursor != null) {
                                        // Only the first row's _display_name column is read.
                                        cursor.moveToFirst()
                                        cursor.getString(cursor.getColumnIndex("_display_name"))
                                    } else {
                                        null
                                    }
                                }
                            } else {
                                null
                            }
                            var fileName = displayName
                            if (fileName == null) {
                                // uri.path!! throws NullPointerException for a Uri with no path.
                                fileName = uri.path!!
                                val cut = fileName.lastIndexOf('/')
                                if (cut != -1) {
                                    // substring(cut + 1) drops the slash, so "/a/b/rec.m4a" becomes
                                    // "rec.m4a".
                                    fileName = fileName.substring(cut + 1)
                                }
                            }
                            val uuid = UUID.randomUUID().toString()
                            // getFileExtensionFromUrl returns an empty string for names it
                            // rejects, such as "my memo.m4a" with its space. The split fallback
                            // then takes the text after the last dot, "m4a". A name with no dot,
                            // such as "memo", becomes its own extension, giving "<uuid>.memo".
                            var extension: String? = MimeTypeMap.getFileExtensionFromUrl(fileName)
                            if (extension == null || extension == "") {
                                extension = fileName.split(".").lastOrNull() ?: ""
                            }
                            val newFileName = "$uuid.$extension"
                            val targetContext = fragment.requireContext()
                            // file is null when openInputStream returns null or an IOException is
                            // thrown; the callback still runs with it.
                            val file: File? = try {
                                val input = targetContext.contentResolver.openInputStream(uri)
                                if (input != null) input.use {
                                    val folder = File(directory)
                                    if (!folder.exists()) {
                                        // mkdirs also creates any missing parent directories.
                                        folder.mkdirs()
                                    }
                                    val created = File("$directory/$newFileName")
                                    if (!created.exists()) {
                                        created.createNewFile()
                                    }
                                    // The false ownerOnly argument grants write permission to all
                                    // users, not only the owner.
                                    created.setWritable(true, false)
                                    FileOutputStream(created).use { output ->
                                        val buffer = ByteArray(1024)
                                        // read returns -1 at end of stream, and the <= 0 test also
                                        // stops on a zero-byte read.
                                        while (true) {
                                            val read = input.read(buffer)
                                            if (read <= 0) {
                                                break
                                            }
                                            output.write(buffer, 0, read)
                                        }
                                    }
                                    input.close()
                                    created
                                } else {
                                    null
                                }
                            } catch (e: IOException) {
                                println("error in creating a file")
                                e.printStackTrace()
                                null
                            }
                            // The callback always runs on the main thread, with a non-null
                            // fileName and a file that may be null.
                            withContext(Dispatchers.Main) {
                                callback(file, fileName)
                            }
                        }
                    }
                }
            }
            else -> {
                // Every kind except 4 lands here, so target must be a SettingFragment.
                val fragment = target as SettingFragment
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val context = fragment.requireContext()
                    val intent = Intent(context, FolderDetailActivity::class.java)
                    // Sends RecordingCategory.SECRET under the SETTING_ACTION key.
                    intent.putExtras("SETTING_ACTION" to RecordingCategory.SECRET)
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun onPaidEvent(value: AdValue) {
        val eventTracker = AdTrackerImpl
        // Kind 1 is tagged ADMOB, and kind 0 and all other values are tagged ADX. A null ad passes
        // null responseInfo.
        when (kind) {
            0 -> {
                val ads = target as appopen.AppOpenAdManager
                (eventTracker as AdTrackerImpl).logPaidEvent(
                    AdNetwork.ADX,
                    value,
                    ads.appOpenAd?.responseInfo
                )
            }
            1 -> {
                val ads = target as InterstitialAdImpl
                (eventTracker as AdTrackerImpl).logPaidEvent(
                    AdNetwork.ADMOB,
                    value,
                    ads.ad?.responseInfo
                )
            }
            else -> {
                val ads = target as AdxInterstitialAdImpl
                (eventTracker as AdTrackerImpl).logPaidEvent(
                    AdNetwork.ADX,
                    value,
                    ads.ad?.responseInfo
                )
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as BaseFullScreenActivity<*, *>
        // A combined mask gives, per side, the larger of the two types: a 24 status bar under a 32
        // cutout pads the top by 32.
        val systemInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
        )
        activity.getContentView().setPadding(
            systemInsets.left,
            systemInsets.top,
            systemInsets.right,
            systemInsets.bottom
        )
        // Returning CONSUMED keeps these insets from being dispatched to child views, so only this
        // padding accounts for them.
        return WindowInsetsCompat.CONSUMED
    }

}
