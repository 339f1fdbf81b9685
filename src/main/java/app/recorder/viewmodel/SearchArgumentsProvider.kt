package app.recorder.viewmodel

import android.os.Build
import com.syleto.recorder.ui.call.viewmodel.RecorderSearchViewModel
import java.util.ArrayList

/**
 * A zero-argument function that reads one value from the search view model's arguments, chosen by
 * index. Index 0 gives the IS_FOLDER_SEARCH Boolean; any other index gives the list stored under
 * RECORDER_TYPE.
 */
internal class SearchArgumentsProvider(
    private val viewModel: RecorderSearchViewModel,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            // Returns null when arguments are absent. When arguments exist but lack the key,
            // getBoolean gives false.
            0 -> viewModel.arguments?.getBoolean("IS_FOLDER_SEARCH")
            else -> {
                val arguments = viewModel.arguments
                if (arguments == null) {
                    arrayListOf<Any>()
                } else {
                    // API 33 and above use the typed getSerializable; older versions use the
                    // untyped getSerializable.
                    val recorderList = if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getSerializable("RECORDER_TYPE", java.util.ArrayList::class.java)
                    } else arguments.getSerializable("RECORDER_TYPE") as? java.util.ArrayList<*>
                    // A missing value or one that is not a list falls back to an empty list, so
                    // any index other than 0 never returns null.
                    recorderList ?: arrayListOf<Any>()
                }
            }
        }
    }
}
