package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.ui.call.fragment.RecorderTabFragment
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderFragment
import com.syleto.recorder.ui.voice.fragment.VoiceTabFragment
import voice.ui.listeners.RecorderSubmitter

/**
 * The Record page (VoiceTabFragment) and the Manager page (the voice recordings list) of the
 * voice screen; both report to the same submitter, restored pages as well.
 */
class VoicePagerAdapter(fragment: VoiceRecorderFragment, submitter: RecorderSubmitter) : FragmentStateAdapter(fragment) {
    val fragments: List<Fragment> = listOf(
        VoiceTabFragment().apply { navigator = submitter },
        RecorderTabFragment().apply {
            recorderSubmitter = submitter
            arguments = Bundle().apply { putSerializable("TYPE", CallType.VOICE) }
        },
    )

    init {
        // Pages restored with the screen are used instead of the ones above; they get the submitter too.
        fragment.childFragmentManager.fragments.forEach {
            (it as? VoiceTabFragment)?.navigator = submitter
            (it as? RecorderTabFragment)?.recorderSubmitter = submitter
        }
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
