/*
 * Gathers stateless static helpers for Android UI and app setup: locale switching, notification
 * channel creation, paths under the app's data directory, window width, date-format building,
 * keyboard hiding, intent extras, theme attribute lookup and preference writes. Every helper works
 * only on its arguments, so no call order or shared state links them. The three theme-attribute
 * helpers build on one another: requireThemeAttribute and getThemeBoolean both delegate to
 * resolveThemeAttribute and differ in how they handle a missing value.
 */
package app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

abstract class KeyboardUtils {
    companion object {
        @JvmStatic
        fun Context.setAppLocale(language: String?, country: String?) {
            // A null language becomes "en" and a null country becomes an empty country, so
            // setAppLocale(null, null) yields plain English.
            val locale = Locale(language ?: "en", country ?: "")
            val resources = this.resources
            val config = resources.configuration
            config.setLocale(locale)
            // Mutates this context's Resources in place, so only resources fetched afterwards use
            // the new locale.
            resources.updateConfiguration(config, resources.displayMetrics)
        }

        @JvmStatic
        fun Context.createNotificationChannel2(id: String, description: String) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(id, id, importance).apply {
                this.description = description
            }

            val notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        @JvmStatic
        fun Context.getDatabasesPath(): String = this.applicationInfo.dataDir + "/databases/"

        @JvmStatic
        fun Context.getDownloadPath(): String = this.applicationInfo.dataDir + "/download/"

        @JvmStatic
        fun Context.getImagesPath(): String = this.applicationInfo.dataDir + "/images/"

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getWindowWidth(activity: FragmentActivity): Int {
            // On API 30 and above, the system-bar insets are subtracted whether or not the bars
            // are visible; for example, bounds 1080 wide with insets 0 and 126 give 954. Older
            // versions return the raw display width.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.windowManager.currentWindowMetrics.let {
                    val insets = it.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    it.bounds.width() - insets.left - insets.right
                }
            } else {
                activity.resources.displayMetrics.widthPixels
            }
        }

        @JvmStatic
        fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val dateFormat: StringBuilder = when (dateStyle) {
                0 -> StringBuilder("EEEE, MMMM d, yyyy")
                1 -> StringBuilder("MMMM d, yyyy")
                2 -> StringBuilder("MMM d, yyyy")
                3 -> StringBuilder("M/d/yy")
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }

            dateFormat.append(" ")

            val timeFormat: String = when (timeStyle) {
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }

            dateFormat.append(timeFormat)

            return SimpleDateFormat(dateFormat.toString(), Locale.US)
        }

        @JvmStatic
        fun hideKeyboard(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun putExtras(intent: Intent, vararg params: Pair<*, *>) {
            if (params.isEmpty()) {
                return
            }

            params.forEach { pair ->
                val key = pair.first as String
                val value = pair.second
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Byte -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is IntArray -> intent.putExtra(key, value)
                    is ByteArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is BooleanArray -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is Array<*> -> {
                        if (value.isArrayOf<String>()) {
                            intent.putExtra(key, value as Serializable)
                        } else {
                            intent.putExtra(key, value as Serializable)
                        }
                    }
                    is Serializable -> intent.putExtra(key, value)
                }
            }
        }

        @JvmStatic
        fun resolveThemeAttribute(attributeResId: Int, context: Context): TypedValue? {
            val resolvedAttribute = TypedValue()
            val resolved = context.theme.resolveAttribute(attributeResId, resolvedAttribute, true)
            return if (resolved) resolvedAttribute else null
        }

        @JvmStatic
        fun requireThemeAttribute(context: Context, caller: String, attributeResId: Int): TypedValue {
            return resolveThemeAttribute(attributeResId, context) ?: throw IllegalArgumentException(String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme." +
                        " You can either set the attribute in your theme or update your theme to inherit from" +
                        " Theme.MaterialComponents (or a descendant).", caller, context.resources.getResourceName(attributeResId)))
        }

        @JvmStatic
        fun getThemeBoolean(context: Context, attributeResId: Int, defaultValue: Boolean): Boolean {
            val resolvedAttribute = resolveThemeAttribute(attributeResId, context)
            return if (resolvedAttribute != null && resolvedAttribute.type == TypedValue.TYPE_INT_BOOLEAN) {
                resolvedAttribute.data != 0
            } else {
                defaultValue
            }
        }

        @JvmStatic
        fun SharedPreferences.putPreference(key: String, value: Any?) {
            this.edit().also { editor ->
                when (value) {
                    is String -> editor.putString(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Float -> editor.putFloat(key, value)
                    is Int -> editor.putInt(key, value)
                    is Long -> editor.putLong(key, value)
                }
            }.apply()
        }
    }
}
