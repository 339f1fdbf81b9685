/*
 * Runs one of several actions for RecorderTabFragment, chosen by kind, as a no-argument callback.
 * Kind 0 builds an AdPopupDialog for the voice recorder menu, kind 1 returns the fragment's
 * settings, and kind 2 posts true to the view model's isEmptyLiveData.
 */
package vd

import com.syleto.recorder.ui.call.fragment.RecorderTabFragment
import com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel
import com.voicerecoder.syleto.R
import app.sensor.DateParser
import app.listener.AdPopupDialog

class RecorderTabInvoker(private val fragment: RecorderTabFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                AdPopupDialog(
                    fragment.requireContext(),
                    R.menu.menu_voice_recorder,
                    com.google.android.gms.internal.ads.nm0(fragment, 1),
                    fragment.adConfig,
                    false,
                    null,
                    104
                )
            }
            1 -> {
                fragment.settings
            }
            2 -> {
                run { (fragment.viewModel as RecorderTabViewModel).isEmptyLiveData.postValue(true) }
            }
            else -> {
                run {
                    // A null value fails this check, just like false, so nothing is scheduled
                    // before the LiveData holds a value. The delayed action is a new kind-2
                    // instance, which posts true without checking again.
                    if ((fragment.viewModel as RecorderTabViewModel).isEmptyLiveData.value == false) {
                        DateParser.runDelayed(300L, RecorderTabInvoker(fragment, 2))
                    }
                }
                Unit
            }
        }
    }
}
