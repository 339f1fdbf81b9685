package elvenex

import androidx.appcompat.app.AppCompatActivity

/**
 * What a view model may ask of the screen it serves: the activity on top and the back action.
 */
interface Navigator {
    val activity: AppCompatActivity?

    fun onBackPressed()
}
