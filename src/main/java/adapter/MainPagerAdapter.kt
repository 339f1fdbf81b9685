/*
 * Backs a ViewPager2 with one page per BottomBarType entry, so a pager position is the entry's
 * ordinal.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syleto.recorder.ui.folder.fragment.FolderFragment
import com.syleto.recorder.ui.setting.fragment.SettingFragment
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderFragment
import ui.bottombar.BottomBarType

/**
 * One page per bottom bar item, in the order of BottomBarType.
 */
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = BottomBarType.entries.size

    /**
     * The when covers every entry without an else, so a new BottomBarType entry won't compile
     * until it gets a page. For example, position 1 gives FolderFragment. A new fragment is built
     * on each call.
     */
    override fun createFragment(position: Int): Fragment = when (BottomBarType.entries[position]) {
        BottomBarType.VOICE -> VoiceRecorderFragment()
        BottomBarType.FOLDER -> FolderFragment()
        BottomBarType.SETTING -> SettingFragment()
    }
}
