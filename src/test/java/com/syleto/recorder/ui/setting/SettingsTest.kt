/*
 * Robolectric tests that drive the settings page of the main screen as a user would. Each test
 * taps a row and captures the intent it started, then builds that screen from the intent and picks
 * items in its lists. It then checks the stored preferences, the detail text shown on the settings
 * page and, in one test, the rate that a newly made recorder is set up with. The helpers share the
 * `main` field, so settingsPage must run before open, row taps or premiumDialogs, because they all
 * act on the activity it built. After each step the main looper is advanced by 300 ms of simulated
 * time, so posted work such as fragment transactions runs before the assertions.
 */
package com.syleto.recorder.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recorder.RecorderFactory
import app.recorder.RecorderListener
import com.syleto.recorder.App
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.utils.recorder.audiorecorder.AudioRecorder
import com.syleto.recorder.model.utils.recorder.audiorecorder.Mp3Recorder
import com.syleto.recorder.model.utils.recorder.audiorecorder.waverecord.WaveConfig
import com.syleto.recorder.ui.main.activity.MainActivity
import com.syleto.recorder.ui.premium.fragment.PremiumDialogFragment
import com.syleto.recorder.ui.setting.activity.*
import com.syleto.recorder.ui.setting.fragment.SettingFragment
import com.syleto.recorder.ui.setting.widget.settingview.SettingItemView
import com.voicerecoder.syleto.R
import databinding.ItemSettingItemViewBinding
import databinding.SettingFragmentBinding
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, so every read casts the app's current settings again; it throws ClassCastException
     * if App.instance.settings is not a PreferencesSettings.
     */
    private val prefs get() = App.instance.settings as PreferencesSettings
    /**
     * Assigned by settingsPage; using it earlier throws UninitializedPropertyAccessException, and
     * the language test reassigns it to the restarted screen.
     */
    private lateinit var main: MainActivity

    /**
     * Runs the main looper's tasks that fall due within the next 300 ms. Clicks post their work,
     * so an assertion without this could still see the old state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** The main screen with its bottom bar switched to the settings page. */
    private fun settingsPage(intent: Intent? = null): SettingFragmentBinding {
        // setup() takes the activity through create, start, resume and visible. The intent is null
        // for a plain start, or the restart intent in the language test.
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        // The settings page is taken to be the last entry of the bottom bar's data, and the click
        // goes through the bar's listener as a tap would; a missing listener makes the !! throw.
        main.binding.bottomBar.listener!!.onItemClick(main.binding.bottomBar.data.last())
        idle()
        // Pops exactly one started intent, so the next nextStartedActivity read returns what a
        // settings row starts and not what the main screen started on launch.
        shadowOf(main).nextStartedActivity // drop what the main screen itself started
        // single() fails if the activity holds no SettingFragment or more than one.
        return main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding as SettingFragmentBinding
    }

    /**
     * Clicks the row's root view and idles; any activity the row starts is left queued on main's
     * shadow for the caller to read.
     */
    private fun SettingItemView.tap() = binding.root.performClick().also { idle() }
    /**
     * The row's detail line, the value the settings page shows for that setting.
     */
    private val SettingItemView.detail get() = (binding as ItemSettingItemViewBinding).tvDetail.text.toString()

    /** Taps a row of the settings page and starts the screen it asked for. */
    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> open(row: SettingItemView): A {
        // The row must start an activity: if it starts none, the intent read below is null and the
        // !! on its component throws.
        row.tap()
        val intent = shadowOf(main).nextStartedActivity
        // The class is loaded by the name in the intent's component, and the same intent is passed
        // in so its extras reach the new screen.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()
        idle()
        return activity
    }

    private fun RecyclerView.tapRow(position: Int, id: Int = View.NO_ID) {
        // A RecyclerView has no size until it is measured and laid out. A 1080×4000 area lets it
        // bind enough rows for findViewHolderForAdapterPosition to find a holder.
        measure(0, 0); layout(0, 0, 1080, 4000)
        // A position that was not laid out returns null and the !! throws. With id left as NO_ID
        // the whole row is clicked, otherwise the child with that id.
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById<View>(id)!!).performClick()
        idle()
    }

    /**
     * Only the activity's own fragment manager is searched, so dialogs placed in a fragment's
     * child manager are not counted.
     */
    private fun premiumDialogs(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PremiumDialogFragment>().size

    /**
     * Builds a comparable string from an intent: the simple name of its target class (or its
     * action when it has no component), then the LINK_URL extra, the SETTING_ACTION extra, its
     * data, its type and the data of any wrapped EXTRA_INTENT. Null parts are dropped and the rest
     * joined with spaces; for example, a folder screen with SETTING_ACTION FAVOURITE gives
     * "FolderDetailActivity FAVOURITE". A null intent gives "nothing".
     */
    private fun describe(intent: Intent?): String = intent?.let {
        listOfNotNull(it.component?.className?.substringAfterLast('.') ?: it.action, it.getStringExtra("LINK_URL"),
            it.extras?.get("SETTING_ACTION")?.toString(), it.dataString, it.type,
            (it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))?.dataString).joinToString(" ")
    } ?: "nothing"

    @Test
    fun eachRowOfTheSettingsPageOpensItsScreen() {
        // Set before the page opens, so the secret row is expected to start its folder screen
        // directly, as listed below; the gate test sets a password and sees AuthActivity instead.
        prefs.passSecret = ""
        val page = settingsPage()
        val rows = listOf(
            page.itemSoundQuality to "SoundQualityActivity", page.itemLanguage to "LanguageActivity",
            page.itemBackground to "BackgroundActivity", page.itemAudioFormat to "AudioFormatActivity",
            page.itemSamplingRate to "SampleRateActivity",
            page.itemFavourite to "FolderDetailActivity FAVOURITE", page.itemTrash to "FolderDetailActivity TRASH",
            page.itemSecret to "FolderDetailActivity SECRET",
            page.itemTermsOfUse to "WebViewActivity https://legal.example/terms/",
            page.itemPrivacyPolicy to "WebViewActivity https://legal.example/privacy/",
            page.itemFeedback to "android.intent.action.CHOOSER mailto:",
            page.itemRateApp to "android.intent.action.VIEW market://details?id=com.voicerecoder.syleto",
            page.itemShareApp to "android.intent.action.SEND text/plain",
        )
        // Each tap is compared at once with the next started intent. A row that started two
        // activities would shift every later comparison by one.
        for ((row, screen) in rows) {
            row.tap()
            assertEquals(screen, describe(shadowOf(main).nextStartedActivity))
        }
        // The header's premium button offers the plans.
        page.includedHeader.rightImage.performClick()
        idle()
        // The header's plan dialog goes into the fragment's child manager, so it is looked up
        // there and not with premiumDialogs.
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        assertEquals(1, fragment.childFragmentManager.fragments.filterIsInstance<PremiumDialogFragment>().size)
    }

    /** The rate the recorder factory's recorder records at, and the recorder it makes. */
    private fun recorderConfig(): Pair<Any, WaveConfig> {
        // A proxy whose every call returns null, only to satisfy create's listener parameter.
        val listener = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RecorderListener::class.java)) { _, _, _ -> null } as RecorderListener
        val recorder = RecorderFactory.create(main, App.instance.settings, listener) as AudioRecorder
        // audioRecorder$delegate is the Kotlin backing field of a `by lazy` property. Reading the
        // Lazy's value forces the inner recorder to be built, and its private config field then
        // gives the WaveConfig. Renaming either field makes these lookups throw
        // NoSuchFieldException.
        val control = (AudioRecorder::class.java.getDeclaredField("audioRecorder\$delegate").apply { isAccessible = true }.get(recorder) as Lazy<*>).value!!
        return control to (control.javaClass.getDeclaredField("config").apply { isAccessible = true }.get(control) as WaveConfig)
    }

    @Test
    fun mp3And22kHzPickedOnTheirScreensAreWhatTheRecorderUses() {
        val page = settingsPage()
        val format = open<AudioFormatActivity>(page.itemAudioFormat)
        // Position 2 in the order noted at the end of the line is MP3; the click goes to the row's
        // clItem child.
        format.binding.recyclerView.tapRow(2, R.id.clItem) // AAC, M4A, MP3, WAV
        val rate = open<SampleRateActivity>(page.itemSamplingRate)
        // Position 4 is the 22 entry. Together with the format this is what the recorder built
        // afterwards must use.
        rate.binding.rvList.tapRow(4, R.id.clItem) // 96, 48, 44, 32, 22 ...
        assertEquals("MP3", prefs.formatAudio)
        assertEquals("22", prefs.samplingRate)
        // The rate sets the quality, and the settings page shows it.
        assertEquals(main.getString(R.string.sound_quality_medium), page.itemSoundQuality.detail)
        // The settings page is never reopened, so its quality detail has to have refreshed by
        // itself after the pick; the recorder is made from the same settings through
        // RecorderFactory.
        val (recorder, config) = recorderConfig()
        assertTrue(recorder is Mp3Recorder)
        // The stored "22" must come out as exactly 22050 in the recorder's WaveConfig.
        assertEquals(22050, config.sampleRate)
    }

    @Test
    fun aSoundQualityPickedIsStoredWithItsRateAndShownOnTheSettingsPage() {
        val page = settingsPage()
        val screen = open<SoundQualityActivity>(page.itemSoundQuality)
        // Position 3 is LOW. No child id is given, so the whole row is clicked.
        screen.binding.soundQualityView.recyclerView.tapRow(3) // HI_FI, HIGH, MEDIUM, LOW
        assertEquals("LOW_QUALITY", prefs.soundQuality)
        // Picking a quality also rewrites the stored sampling rate; LOW_QUALITY goes with "8".
        assertEquals("8", prefs.samplingRate)
        assertEquals(main.getString(R.string.sound_quality_low), page.itemSoundQuality.detail)
    }

    @Test
    fun anotherLanguageIsSavedAndTheMainScreenRestartsInIt() {
        val page = settingsPage()
        val screen = open<LanguageActivity>(page.itemLanguage)
        assertEquals(View.VISIBLE, screen.binding.includeToolbar.backIcon.visibility)
        // Position 3's ctContainer is tapped. The choice is only saved once the toolbar's right
        // text is clicked on the next line.
        screen.binding.recyclerView.tapRow(3, R.id.ctContainer) // Français
        screen.binding.includeToolbar.rightText.performClick()
        idle()
        // After confirming, the language screen finishes and main finishes too, once the next 50
        // ms of looper time lets its posted restart run.
        assertEquals("fr", prefs.currentCodeLang)
        assertTrue(screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(main.isFinishing)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // Rebuilding from the restart intent reassigns main, so the locale and detail checks read
        // the new activity.
        val again = settingsPage(restart)
        assertEquals("fr", main.resources.configuration.locales[0].language)
        assertEquals("Français", again.itemLanguage.detail)
    }

    @Test
    fun aFreeBackgroundIsStoredAndDrawn() {
        // Cleared so that picking the first background is a real change of the stored value.
        prefs.background = ""
        val page = settingsPage()
        val screen = open<BackgroundActivity>(page.itemBackground)
        // Position 0 is a free background; its ivBackground child is clicked and its file name is
        // stored.
        screen.binding.rvList.tapRow(0, R.id.ivBackground)
        assertEquals("ic_background_1.png", prefs.background)
        // After a pick, the toolbar's right text reads the save label.
        assertEquals(main.getString(R.string.save), screen.binding.toolbar.rightText.text.toString())
        // Both the screen and the main screen behind it draw the new background.
        val views = listOf(screen.binding.ivBackground, main.binding.menuButton)
        // A view counts as showing once it has a drawable and, for a BitmapDrawable, once its
        // bitmap is loaded.
        fun android.widget.ImageView.shows() = drawable.let { it != null && (it !is android.graphics.drawable.BitmapDrawable || it.bitmap != null) }
        // Image loading can finish off the main thread, so this waits up to 30 rounds of 100 ms
        // real sleep plus an idle. The assertion after it fails if either view still shows
        // nothing.
        repeat(30) { if (!views.all { it.shows() }) { Thread.sleep(100); idle() } }
        assertTrue(views.all { it.shows() })
    }

    @Test
    fun theCallRecordingSwitchesStoreTheirValuesAcrossARestart() {
        // Both switches start opposite to the values expected after one click each.
        prefs.isIncomingCallEnabled = false
        prefs.isOutgoingCallEnabled = true
        val screen = Robolectric.buildActivity(RecorderSettingActivity::class.java).setup().get()
        screen.binding.scIncomingCalls.performClick()
        screen.binding.scOutgoingCalls.performClick()
        assertTrue(prefs.isIncomingCallEnabled)
        assertFalse(prefs.isOutgoingCallEnabled)
        // A second instance must take its switch states from the stored preferences, not from the
        // first screen.
        val again = Robolectric.buildActivity(RecorderSettingActivity::class.java).setup().get()
        assertTrue(again.binding.scIncomingCalls.isChecked)
        assertFalse(again.binding.scOutgoingCalls.isChecked)
    }

    @Test
    fun howToUseShowsItsThreeStepsWithTheirNumbersHighlighted() {
        val screen = Robolectric.buildActivity(HowToUseActivity::class.java).setup().get()
        val texts = listOf(screen.binding.titleText, screen.binding.actionText, screen.binding.priceText)
        // Each of the three text views is paired with its step-number string resource.
        for ((view, number) in texts.zip(listOf(R.string._1, R.string._2, R.string._3))) {
            val text = view.text as android.text.Spanned
            // Each text must carry exactly one colour span, and the spanned range must be exactly
            // the number string.
            val span = text.getSpans(0, text.length, android.text.style.ForegroundColorSpan::class.java).single()
            assertEquals(screen.getString(number), text.substring(text.getSpanStart(span), text.getSpanEnd(span)))
        }
    }

    @Test
    fun premiumAndPasswordGatesHoldAndLeaveTheSettingsAsTheyWere() {
        // Known non-premium starting values, so the end of the test can show that the premium
        // screens changed none of them.
        prefs.samplingRate = "44"; prefs.soundQuality = "HIGH_QUALITY"; prefs.background = ""
        val page = settingsPage()
        // For a user without premium these rows start no activity; each shows a premium dialog on
        // main instead, giving the count of 2 below.
        for (row in listOf(page.itemPassword, page.itemBackupToCloud)) {
            row.tap()
            assertEquals("nothing", describe(shadowOf(main).nextStartedActivity))
        }
        assertEquals(2, premiumDialogs(main))
        // A secret password stands before the secret folder; the right one opens it.
        prefs.passSecret = "1234"
        page.itemSecret.tap()
        val auth = shadowOf(main).nextStartedActivity
        assertEquals("AuthActivity", describe(auth))
        // Returning RESULT_OK to main for the auth request lets it go on to start the secret
        // folder.
        shadowOf(main).receiveResult(auth, Activity.RESULT_OK, null)
        idle()
        assertEquals("FolderDetailActivity SECRET", describe(shadowOf(main).nextStartedActivity))
        prefs.passSecret = ""

        // Rate 96, quality HI_FI and the background at position 1 are each expected to open one
        // premium dialog on their own screen instead of being stored.
        val rate = open<SampleRateActivity>(page.itemSamplingRate)
        rate.binding.rvList.tapRow(0, R.id.clItem) // 96 kHz
        val quality = open<SoundQualityActivity>(page.itemSoundQuality)
        quality.binding.soundQualityView.recyclerView.tapRow(0) // HI_FI
        val background = open<BackgroundActivity>(page.itemBackground)
        background.binding.rvList.tapRow(1, R.id.ivBackground)
        for (screen in listOf(rate, quality, background)) assertEquals(1, premiumDialogs(screen))
        assertEquals("44", prefs.samplingRate)
        assertEquals("HIGH_QUALITY", prefs.soundQuality)
        // A null background is compared as the empty value set at the start.
        assertEquals("", prefs.background ?: "")
    }

    @Test
    fun choicesSurviveARestartOfTheirScreens() {
        val page = settingsPage()
        // The picks are made on screens that are left open. The screens opened next are new
        // instances, so their selected items must come from the stored preferences.
        open<AudioFormatActivity>(page.itemAudioFormat).binding.recyclerView.tapRow(3, R.id.clItem) // WAV
        open<SampleRateActivity>(page.itemSamplingRate).binding.rvList.tapRow(1, R.id.clItem) // 48
        val format = open<AudioFormatActivity>(page.itemAudioFormat)
        assertEquals(listOf("WAV"), format.viewModel.items.filter { it.isSelected }.map { it.audioFormat })
        val rate = open<SampleRateActivity>(page.itemSamplingRate)
        assertEquals(listOf("48"), rate.viewModel.items.filter { it.isSelected }.map { it.sampleRate })
        val quality = open<SoundQualityActivity>(page.itemSoundQuality)
        // Quality was never picked directly; choosing 48 is what stores HIGH_QUALITY.
        assertEquals(listOf("HIGH_QUALITY"), quality.viewModel.items.filter { it.isSelected }.map { it.quality.name })
    }
}
