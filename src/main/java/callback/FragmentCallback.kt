package callback

import com.syleto.recorder.ui.folder.fragment.ModifyFolderFragment
import com.syleto.recorder.ui.folder.viewmodel.ModifyFolderViewModel
import java.io.File

/**
 * Gets the picked image once it is copied into the app (file, display name). Kind 1: it becomes
 * the cover of the folder being edited; a failed copy (null file) changes nothing.
 */
class FragmentCallback(private val fragment: ModifyFolderFragment, private val kind: Int) : (File?, String?) -> Unit {
    override fun invoke(file: File?, name: String?) {
        if (file != null) {
            (fragment.viewModel as ModifyFolderViewModel).updateCoverImageUrl(fragment, file)
        }
    }
}
