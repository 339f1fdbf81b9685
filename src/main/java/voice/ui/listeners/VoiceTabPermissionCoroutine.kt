/*
 * Requests microphone access with an explanatory message, then storage permissions. On Android 13
 * and later it also requests notification permission through the fragment's launcher, in that
 * order.
 */
package voice.ui.listeners

import android.Manifest
import android.os.Build
import com.syleto.recorder.model.utils.PermissionHelper
import com.syleto.recorder.ui.voice.fragment.VoiceTabFragment
import com.voicerecoder.syleto.R

suspend fun VoiceTabFragment.requestRecordAudioPermission(fromUser: Boolean) {
    PermissionHelper.requestPermissions(
        this,
        requireActivity(),
        arrayOf(Manifest.permission.RECORD_AUDIO),
        getString(R.string.please_enable_the_record_audio_to_use_this_app)
    )
    requestStoragePermissions(fromUser)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }
}
