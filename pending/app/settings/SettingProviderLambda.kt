/*
 * Dispatches on kind so one callable class can serve many lazy providers. Kinds 0–4, 6 and 7
 * return the PreferencesStore held by a settings view model or fragment. Kind 5 runs
 * setupRecyclerView on a SoundQualityView. Kinds 8–10 build values from target, and any other kind
 * maps an iterable to X509Certificate items. target must be the type its kind expects, or a cast
 * throws ClassCastException.
 */
package app.settings

import app.callbacks.CallbackAdapter
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.ui.setting.viewmodel.AudioFormatViewModel
import com.syleto.recorder.ui.setting.viewmodel.LanguageViewModel
import com.syleto.recorder.ui.setting.viewmodel.SampleRateViewModel
import com.syleto.recorder.ui.setting.viewmodel.SettingViewModel
import com.syleto.recorder.ui.setting.viewmodel.SoundQualityViewModel
import com.syleto.recorder.ui.setting.widget.soundqualityview.SoundQualityView
import com.syleto.recorder.ui.voice.fragment.EditRecorderDialogFragment
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderFragment
import java.security.cert.X509Certificate

internal class SettingProviderLambda(private val kind: Int, private val target: Any?) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // prefs repeats the kind check, so kind 7 reaches its else branch and reads from
        // VoiceRecorderFragment.
        0, 1, 2, 3, 4, 6, 7 -> prefs()
        5 -> { (target as SoundQualityView).setupRecyclerView() }
        8 -> ug.q_2(target as Array<*>)
        // Builds a descriptor named "kotlinx.serialization.Polymorphic" with an empty array and a
        // CallbackAdapter wrapping target, then passes target.a alongside it.
        9 -> zh.b_2(SerialDescriptorFactory.buildSerialDescriptor("kotlinx.serialization.Polymorphic", zh.c_2.a, emptyArray<zh.g_2>(), CallbackAdapter(target as yh.e_2, 21)), target.a)
        10 -> oi.l_2.i(target as zh.h_2, target.k)
        else -> ((target as ki.k_2).d!!.a() as Iterable<*>).map { it as X509Certificate }
    }

    /**
     * Called only for kinds 0–4, 6 and 7. Each branch casts target to the class that kind implies.
     */
    private fun prefs(): PreferencesStore = when (kind) {
        0 -> (target as AudioFormatViewModel).sharePrefs as PreferencesStore
        1 -> (target as LanguageViewModel).sharePrefs as PreferencesStore
        2 -> (target as SampleRateViewModel).sharePrefs as PreferencesStore
        3 -> (target as SettingViewModel).sharePrefs as PreferencesStore
        4 -> (target as SoundQualityViewModel).sharePrefs as PreferencesStore
        6 -> (target as EditRecorderDialogFragment).sharePrefs as PreferencesStore
        else -> (target as VoiceRecorderFragment).sharePrefs as PreferencesStore
    }
}
