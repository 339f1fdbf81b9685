package elvenex

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.syleto.core.app.AbstractApplication
import com.syleto.recorder.ui.base.activity.BaseBackgroundActivity

/**
 * The app-wide navigator: it follows the activity the application last saw created or resumed.
 */
class ApplicationMonitor(private val application: AbstractApplication) : Navigator, NavigatorHost {
    override val activity: AppCompatActivity?
        get() = application.getActivity()

    override val hostActivity: AppCompatActivity
        get() = application.getActivity()!!

    override val context: Application
        get() = application

    /**
     * Screens with an exit dialog show it; any other screen closes.
     */
    override fun onBackPressed() {
        val current = activity ?: return
        if (current is BaseBackgroundActivity<*, *>) current.showExitDialog() else current.finish()
    }
}
