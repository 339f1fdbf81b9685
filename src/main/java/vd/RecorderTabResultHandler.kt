/*
 * Handles results for RecorderTabFragment, with kind choosing the behaviour. Kind 0 takes a
 * Boolean. When it is true and the first showcase entry in settings is set, it anchors a
 * CustomShowcaseView popup just below the first list item's icon, with its arrow at the icon's
 * left edge. Any other kind ignores its argument, logs a session use, switches the voice recorder
 * screen to tab 0 and starts recording on the pager's current page.
 */
package vd

import android.view.ViewGroup
import android.widget.PopupWindow
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.setValueShowShowcases
import com.syleto.recorder.ui.call.fragment.RecorderTabFragment
import com.syleto.recorder.ui.voice.fragment.VoiceTabFragment
import com.voicerecoder.syleto.R
import viewext.runWhenReady
import com.syleto.recorder.model.extension.onAvoidDoubleClick
import android.view.View
import app.databinding.RecorderItemLayoutBinding
import app.showcase.ArrowPositionAction
import app.showcase.PopupDismissListener
import app.showcase.ShowcaseGravity
import app.showcase.CustomShowcaseView
import adapter.VoicePagerAdapter
import app.callbacks.CallbackAdapter
import base.RecyclerViewHolder

class RecorderTabResultHandler(private val fragment: RecorderTabFragment, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                if (p1!! as Boolean) {
                    // getOrNull(0) keeps an empty showcase list from throwing, and a missing entry
                    // counts as not to be shown.
                    if ((fragment.settings as PreferencesSettings).isShowShowcases.getOrNull(0) == true) {
                        // The showcase is anchored to the first recording in the list.
                        val holder = fragment.binding.rvList.findViewHolderForAdapterPosition(0) as? RecyclerViewHolder
                        // holder is null when row 0 is not bound, for example in an empty or not
                        // yet laid out list. Then no showcase appears and setValueShowShowcases is
                        // not called, so a later true result can still show it.
                        val view = if (holder == null) null else (holder.binding as RecorderItemLayoutBinding).icon4
                        if (view != null) {
                            fragment.settings.setValueShowShowcases(0)
                            val context = fragment.requireContext()
                            val title = fragment.getString(R.string.recording_is_complete)
                            val titleDetail: String? = fragment.getString(R.string.click_here_to_listen_again_and_add_any_necessary_edits)
                            val showcaseView = CustomShowcaseView(context)
                            showcaseView.title = title
                            if (titleDetail != null) {
                                showcaseView.titleDetail = titleDetail
                            }
                            showcaseView.listener = null
                            showcaseView.showcaseGravity = ShowcaseGravity.TOP
                            showcaseView.running = true
                            // The last argument makes the popup focusable, so it takes touch and
                            // key input until it is dismissed.
                            val popupWindow = PopupWindow(
                                showcaseView,
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
                            )
                            // The popup's top sits at the icon's bottom plus the offset dimension.
                            // For example, an icon at screen y 400 with height 48 puts the popup
                            // at 448 plus the offset, with its left edge at the icon's x.
                            val location = IntArray(2)
                            view.getLocationOnScreen(location)
                            val offset = context.resources.getDimension(R.dimen.dp_0).toInt()
                            popupWindow.showAtLocation(view, 0, location[0], location[1] + (view.height + offset))
                            // Arrow placement is deferred through runWhenReady and is given the
                            // icon's screen x and width, so the arrow lines up over the anchor.
                            showcaseView.runWhenReady(ArrowPositionAction(showcaseView, location[0].toFloat(), view.width))
                            showcaseView.getItemBinding().rootLayout.onAvoidDoubleClick(onClick = CallbackAdapter(popupWindow, 8) as (View) -> Unit)
                            popupWindow.setOnDismissListener(PopupDismissListener(showcaseView))
                        }
                    }
                }
                Unit
            }
            else -> {
                // The session use is logged even when recorderSubmitter is null, and then nothing
                // else happens.
                fragment.eventTracker.logSessionUse()
                val recorderSubmitter = fragment.recorderSubmitter
                if (recorderSubmitter != null) {
                    val voiceRecorderFragment = recorderSubmitter.fragment
                    voiceRecorderFragment.switchTab(0)
                    val adapter = voiceRecorderFragment.binding.pager.adapter as VoicePagerAdapter
                    // currentItem is read after switchTab(0), so it reflects any change that call
                    // makes to the pager. The page there is cast to VoiceTabFragment.
                    val currentItem = voiceRecorderFragment.binding.pager.currentItem
                    (adapter.fragments[currentItem] as VoiceTabFragment).startRecording()
                }
                Unit
            }
        }
    }
}
