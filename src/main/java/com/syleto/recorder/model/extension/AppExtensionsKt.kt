/*
 * Collects Context and Intent extension helpers for the recorder: building notifications and their
 * channel, sending feedback and share intents, copying content between URIs, naming recordings and
 * creating their private folder, resolving colors, showing themed popup menus, registering
 * receivers and loading native ads. The helpers keep no state of their own, and each one works
 * from the Context it is called on. On Android 8 and later, a notification built with a channelId
 * is only shown once a channel with that id exists, which createNotificationChannel sets up.
 * createFileName and getFileName both create the getRecorderDir folder as a side effect, so
 * callers can write there right after naming a file.
 */
package com.syleto.recorder.model.extension

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.play_billing.f3_2
import com.syleto.recorder.App
import com.syleto.recorder.model.model.FeedbackRecipients
import com.syleto.recorder.ui.main.activity.MainActivity
import com.voicerecoder.syleto.R
import adconfig.AdConfig
import app.ads.config.AdConfigData
import adview.AdContainerView
import biometric.BillingManager
import ads3.AdLoadedListener
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.Date
import java.util.Locale

/**
 * Builds a notification that opens the caller's intent when tapped; flag sets auto-cancel, so with
 * the default true the notification is dismissed on tap.
 */
fun Context.getNotification(
    channelId: String,
    content: String,
    notificationIntent: Intent,
    priority: Int = NotificationCompat.PRIORITY_DEFAULT,
    flag: Boolean = true
): Notification {
    notificationIntent.run {
        // setFlags replaces every flag already on the caller's Intent instead of adding to them,
        // and it changes the passed object itself.
        setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    // Request code 0 with FLAG_UPDATE_CURRENT reuses any existing PendingIntent whose intent
    // matches on action, data, type, component and categories, and replaces its extras with these.
    val pendingIntent = PendingIntent.getActivity(
        this, 0,
        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    return NotificationCompat.Builder(this, channelId).apply {
        setSmallIcon(R.mipmap.ic_launcher)
        setContentTitle(getString(R.string.app_name))
        setContentText(content)
        setContentIntent(pendingIntent)
        setPriority(priority)
        setAutoCancel(flag)
    }.build()
}


/**
 * Fills in the fixed title, subject and recipients and calls the overload below; the body carries
 * the device SDK level, for example "Android: 34".
 */
fun Context.showFeedback() {
    showFeedback(
        title = "Feedback for ${getString(R.string.app_name)}!",
        subject = "Voice Recorder Android App Feedback",
        body = "App: 36.0\nAndroid: ${Build.VERSION.SDK_INT}\nFeedback here:",
        cc = FeedbackRecipients.INSTANCE.cc,
        to = FeedbackRecipients.INSTANCE.to
    )
}


fun Context.showFeedback(
    title: String,
    subject: String,
    body: String,
    cc: List<String>,
    to: List<String>
) {
    // ACTION_SENDTO with a bare mailto: URI limits the candidates to email apps, and the
    // recipients travel as extras rather than in the URI.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, to.toTypedArray())
        putExtra(Intent.EXTRA_CC, cc.toTypedArray())
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
    }

    try {
        this.startActivity(Intent.createChooser(intent, title))
    } catch (ex: ActivityNotFoundException) {
        Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
    }
}


/**
 * Builds a notification that always opens MainActivity; title falls back to the app name, and a
 * non-null icon is a drawable resource shown as a big picture.
 */
fun Context.getNotification(
    channelId: String,
    title: String? = null,
    content: String? = null,
    icon: Int? = null
): Notification {
    val notificationIntent = Intent(this, MainActivity::class.java)
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

    // The NOTIFY_EVENT extra is only added when an icon is given, so the activity can tell picture
    // notifications apart from plain ones.
    icon?.run {
        notificationIntent.putExtra("NOTIFY_EVENT", true)
    }
    // Because request code 0 and the same component are reused, a later call replaces the extras
    // of the earlier PendingIntent, so a plain notification removes NOTIFY_EVENT from one already
    // shown.
    val pendingIntent = PendingIntent.getActivity(
        this, 0,
        notificationIntent,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_ONE_SHOT
    )

    return NotificationCompat.Builder(this, channelId).apply {
        setSmallIcon(R.mipmap.ic_launcher)
        setContentTitle(title ?: getString(R.string.app_name))
        setContentText(content)
        setContentIntent(pendingIntent)
        setDefaults(Notification.DEFAULT_ALL)
        setPriority(NotificationCompat.PRIORITY_DEFAULT)
        setAutoCancel(true)
        icon?.run {
            setStyle(NotificationCompat.BigPictureStyle().bigPicture(BitmapFactory.decodeResource(resources, this)))
        }
    }.build()
}

/**
 * Streams sourceUri into destinationUri through the content resolver and closes both streams; only
 * IOException is caught and printed, and any other exception reaches the caller.
 */
fun Context.copyFileToDestinationUri(sourceUri: Uri, destinationUri: Uri) {
    try {
        val inputStream = contentResolver.openInputStream(sourceUri)
        // Opening the output inside its own try ensures the already opened input is closed before
        // the exception is rethrown.
        val outputStream = try {
            contentResolver.openOutputStream(destinationUri)
        } catch (e: Exception) {
            inputStream?.close()
            throw e
        }
        // A null input stream ends the copy with nothing written, and the output is closed first.
        if (inputStream == null) {
            outputStream?.close()
            return
        }
        inputStream.use {
            // If the output stream is null, the input is still closed by use and nothing is
            // copied.
            outputStream?.use { output ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // Reads in 1024-byte chunks and writes only the bytes read; a 2500-byte source
                // takes reads of 1024, 1024 and 452 before read returns -1.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * Returns only a file name, without its folder, and creates the recorder folder on the way.
 */
fun Context.createFileName(audioFormat: String): String {
    val currentDate = Date()
    val dateFormat = "yyyy-MM-dd HH:mm:ss"
    val locale = Locale.US
    val formattedDate = f3_2.c(currentDate, dateFormat, locale)

    // The match is case-sensitive, so "MP3" gives ".mp3" but "mp3" or any unknown value gives
    // ".wav".
    val fileSuffix = when (audioFormat) {
        "M4A" -> ".m4a"
        "MP3" -> ".mp3"
        "AAC" -> ".aac"
        else -> ".wav"
    }

    val path = getRecorderDir()
    val file = File(path)

    // The result of mkdirs is ignored, so a folder that cannot be created goes unnoticed here.
    if (!file.exists()) file.mkdirs()

    return "$formattedDate$fileSuffix"
}

fun Context.getFileName(): String {
    val path = getRecorderDir()
    val file = File(path)

    if (!file.exists()) file.mkdirs()

    // Returns a name without an extension, and unlike createFileName it has no suffix chosen by
    // format.
    return f3_2.c(Date(), "MMM_dd_yyyy", Locale.US)
}

/**
 * Points to the app's private data directory; the trailing slash lets callers append a file name
 * directly.
 */
fun Context.getRecorderDir(): String = "${applicationInfo.dataDir}/recorder/"

fun Context.createNotificationChannel(
    channelId: String,
    description: String,
    importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
) {
    // The channel id is also used as its user-visible name, and sound and vibration are turned off
    // for every notification posted to it.
    val channel = NotificationChannel(channelId, channelId, importance).apply {
        this.description = description
        setSound(null, null)
        enableVibration(false)
    }

    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
        channel
    )
}

fun Context.getColorFromAttr(@AttrRes attrColor: Int): Int {
    val typedValue = TypedValue()
    // The Boolean result is not checked, so an attribute missing from the theme returns 0, which
    // reads as fully transparent black.
    theme.resolveAttribute(attrColor, typedValue, true)
    return typedValue.data
}

fun Context.getColorValue(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * The authority must match a FileProvider declared as "<package>.provider", and FileProvider
 * throws IllegalArgumentException for a file outside its configured paths.
 */
fun Context.getUriFromFile(file: File): Uri {
    return FileProvider.getUriForFile(
        this,
        "$packageName.provider",
        file
    )
}

fun Context.shareAudio(audioUri: Uri) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The wildcard audio type lets the chooser offer any app that accepts audio streams.
        shareIntent.type = "audio/*";
        shareIntent.putExtra(Intent.EXTRA_STREAM, audioUri)
        startActivity(
            Intent.createChooser(
                shareIntent,
                "Share via"
            )
        )
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * Sends plain text that embeds the package name as the store id, launched directly without a
 * chooser.
 */
fun Context.shareApp() {
    val shareBody = packageName
    val shareApp = Intent()
    shareApp.setAction(Intent.ACTION_SEND)
    shareApp.putExtra(
        Intent.EXTRA_TEXT,
        "Hi there! Start Recorder for free here: https://play.google.com/store/apps/details?id=$shareBody"
    )
    shareApp.setType("text/plain")
    startActivity(shareApp)

}


fun Context.isDeviceHasSmallHeight(): Boolean {
    val displayMetrics = resources.displayMetrics
    // Compares raw pixels, not dp, so a 720x1280 screen counts as small and a 1080x1920 one does
    // not.
    return displayMetrics.heightPixels <= 1280
}

/**
 * Same as showPopupMenu, but it returns the menu so the caller can dismiss it or change it later.
 */
fun Context.showCustomPopupMenu(
    view: View,
    menuRes: Int,
    callback: (Int?) -> Boolean
): PopupMenu {
    // Wrapping the Context in the popup theme is what gives the menu its custom style.
    val builder = PopupMenu(
        ContextThemeWrapper(
            this,
            R.style.Theme_Recorder_PopupMenu
        ), view
    )
    builder.gravity = Gravity.END
    // The callback's Boolean is passed back as the click result, so returning true marks the item
    // as handled.
    builder.setOnMenuItemClickListener { i -> callback(i.itemId) }
    builder.menuInflater.inflate(menuRes, builder.menu)
    builder.show()
    return builder
}

fun Context.showPopupMenu(view: View, menuRes: Int, callback: (Int?) -> Boolean) {
    val builder = PopupMenu(
        ContextThemeWrapper(
            this,
            R.style.Theme_Recorder_PopupMenu
        ), view
    )
    builder.gravity = Gravity.END
    builder.setOnMenuItemClickListener { i -> callback(i.itemId) }
    builder.menuInflater.inflate(menuRes, builder.menu)
    builder.show()
}

/**
 * On Android 13 and later an export flag is required and defaults to RECEIVER_NOT_EXPORTED; on
 * older versions flag is ignored.
 */
fun Context.registerAppReceiver(
    receiver: BroadcastReceiver?,
    intentFilter: IntentFilter,
    flag: Int? = null
) {
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> registerReceiver(
            receiver,
            intentFilter,
            flag ?: Context.RECEIVER_NOT_EXPORTED
        )

        else -> registerReceiver(receiver, intentFilter)
    }
}

/**
 * Loads a native ad into adView and reports the result through callback, or reports null at once
 * for premium users.
 */
fun Context.loadNativeAds(
    adView: AdContainerView,
    adConfig: AdConfig,
    callback: (NativeAd?) -> Unit
) {
    // Inside run, this is App.instance, so the calling Context is passed on explicitly as
    // this@loadNativeAds.
    App.instance.run {

        val iapConnector = BillingManager.getInstance()

        // Premium users skip any ad request, and the early return exits only the run block.
        if (iapConnector.isPremiumUser()) {
            adView.visible(true)
            callback(null)
            return@run
        }

        val adsConfig = adConfig as AdConfigData
        // Both the success listener and the error path report through this one wrapper around
        // adView and callback.
        val loadedCallback = NativeAdLoadedLambda(adView, callback)
        val adUnitId = adsConfig.nativeAdsId!!
        val adManagerConfig = adsConfig.adxNativeAdsId!!;

        try {
            // The first ad unit id is requested; the listener built from the second id receives
            // load events and the same wrapped callback.
            val adLoader = AdLoader.Builder(this@loadNativeAds, adUnitId)
                .withAdListener(
                    NativeAdFallbackListener(
                        this@loadNativeAds,
                        adView,
                        adManagerConfig,
                        loadedCallback
                    )
                )
                .forNativeAd(AdLoadedListener(adView, loadedCallback, 0))
                .build()

            adLoader.loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
            // An exception while building or starting the request is reported to the caller as a
            // null ad.
            loadedCallback.invoke(null)
        }
    }
}

/**
 * Puts each pair into the Intent using the putExtra overload that matches the value's runtime
 * type; a null value matches no branch and is skipped.
 */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    if (params.isEmpty()) return this
    for ((name, value) in params) {
        // Branch order matters: boxed numbers, String and primitive arrays are also Serializable,
        // so checking Serializable last keeps them in their typed overloads.
        when (value) {
            is Int -> putExtra(name, value)
            is Byte -> putExtra(name, value)
            is Char -> putExtra(name, value)
            is Long -> putExtra(name, value)
            is Float -> putExtra(name, value)
            is Short -> putExtra(name, value)
            is Double -> putExtra(name, value)
            is Boolean -> putExtra(name, value)
            is Bundle -> putExtra(name, value)
            is String -> putExtra(name, value)
            is IntArray -> putExtra(name, value)
            is ByteArray -> putExtra(name, value)
            is CharArray -> putExtra(name, value)
            is LongArray -> putExtra(name, value)
            is FloatArray -> putExtra(name, value)
            is Parcelable -> putExtra(name, value)
            is ShortArray -> putExtra(name, value)
            is DoubleArray -> putExtra(name, value)
            is BooleanArray -> putExtra(name, value)
            is CharSequence -> putExtra(name, value)
            is Array<*> -> {
                when {
                    value.isArrayOf<CharSequence>() -> putExtra(name, value)
                    value.isArrayOf<String>() -> putExtra(name, value)
                    value.isArrayOf<Parcelable>() -> putExtra(name, value)
                    else -> putExtra(name, value)
                }
            }
            is Serializable -> putExtra(name, value)
        }
    }
    return this
}
