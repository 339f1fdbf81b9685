package elvenex

import android.app.Application
import androidx.appcompat.app.AppCompatActivity

/**
 * The side of a navigator that gives out the application and the activity it currently hosts.
 */
interface NavigatorHost {
    val hostActivity: AppCompatActivity

    val context: Application
}
