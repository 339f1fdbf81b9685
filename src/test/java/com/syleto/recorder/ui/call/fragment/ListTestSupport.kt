package com.syleto.recorder.ui.call.fragment

import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecorderItemLayoutBinding
import base.BaseRecyclerAdapter
import com.syleto.recorder.App
import com.syleto.recorder.model.database.AppDatabase
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import com.syleto.recorder.model.extension.getRecorderDir
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.model.setValueShowShowcases
import com.syleto.recorder.ui.main.activity.MainActivity
import com.syleto.recorder.ui.main.fragment.AppDialogFragment
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderFragment
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Date

/** Saved recordings (rows through the app's DAO + small files) and the main screen's Manager tab. */
object ListTestSupport {
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Idles the main looper (letting background work run) until check holds, up to ~10 s of app time. */
    fun waitFor(check: () -> Boolean): Boolean {
        repeat(100) { if (check()) return true; idle(); Thread.sleep(100) }
        return check()
    }

    /**
     * What one test leaves in the process must not reach the next: a purchase (the store and the
     * billing singleton go back to unpaid), and EventBus's main-thread poster, which stays marked
     * busy forever when Robolectric empties the main looper between tests mid-delivery (events
     * posted from background threads would then never arrive).
     */
    fun resetSharedState() {
        com.android.billingclient.api.BillingClient.resetTestStore()
        App.instance.billingManager.isPurchased = false
        val poster = EventBus::class.java.getDeclaredField("mainThreadPoster").apply { isAccessible = true }.get(EventBus.getDefault())!!
        poster.javaClass.getDeclaredField("handlerActive").apply { isAccessible = true }.setBoolean(poster, false)
    }

    /** Lets the screens and their background work settle for about a second. */
    fun settle() = repeat(10) { idle(); Thread.sleep(100) }

    private var database: Pair<App, AppDatabase>? = null

    /** One connection to the app's database file per test (each opening takes the file's lock). */
    fun database(): AppDatabase = database?.takeIf { it.first === App.instance }?.second
        ?: AppDatabase.getDatabase(App.instance).also { database = App.instance to it }

    fun dao() = database().RecorderDao()

    /** The seeded folders, by name. */
    fun folders() = runBlocking { database().FolderDao().getFolders().sortedBy { it.name } }

    fun save(name: String, minutesAgo: Int, favourite: Boolean = false, folder: Folder = folders().first(), unlocked: Boolean = true, secret: Boolean = false): Recorder = runBlocking {
        val file = File(App.instance.getRecorderDir(), "$name.m4a").apply { parentFile?.mkdirs(); writeBytes(ByteArray(16)) }
        val recorder = Recorder(name = name, duration = 5, folderId = folder.id, type = CallType.VOICE,
            fileName = file.name, isFavorite = favourite, isSecret = secret, isPremium = unlocked, createdAt = Date(System.currentTimeMillis() - minutesAgo * 60_000L))
        dao().saveRecorder(recorder)
        recorder
    }

    fun managerTab(): RecorderTabFragment {
        // The user has seen the "recording is complete" showcase (its shake animation never ends under Robolectric).
        App.instance.settings.setValueShowShowcases(0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val voice = main.supportFragmentManager.fragments.filterIsInstance<VoiceRecorderFragment>().single()
        voice.binding.toolbarVoice.tvManager.performClick()
        idle()
        return voice.childFragmentManager.fragments.filterIsInstance<RecorderTabFragment>().single()
    }

    /** Clicks the item of the popup menu shown last (the app's PopupMenus), as a user's tap does. */
    fun clickMenuItem(itemId: Int) {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        val list = find(views.last() as View) { it is ListView } as ListView
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        list.performItemClick(null, position, list.adapter.getItemId(position))
        idle()
    }

    fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The activities the screen started since the last call (permission requests included). */
    fun started(activity: android.app.Activity): List<android.content.Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /** The row at index once the list has laid it out. */
    fun rowAt(list: RecyclerView, index: Int): base.RecyclerViewHolder {
        waitFor { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index) as? base.RecyclerViewHolder ?: throw AssertionError(
            "no row $index: attached=${list.isAttachedToWindow} shown=${list.isShown} children=${list.childCount} items=${list.adapter?.itemCount} size=${list.width}x${list.height} layoutRequested=${list.isLayoutRequested}")
    }

    fun row(list: RecyclerView, index: Int) = rowAt(list, index).binding as RecorderItemLayoutBinding

    /** Opens the row's menu (its more icon) and picks itemId. */
    fun rowMenu(list: RecyclerView, index: Int, itemId: Int) {
        row(list, index).icon4.performClick()
        idle()
        clickMenuItem(itemId)
    }

    /** Answers yes in the confirm dialog shown in manager. */
    fun confirm(manager: FragmentManager) {
        manager.fragments.filterIsInstance<AppDialogFragment>().single().binding.tvPositive.performClick()
        idle()
    }

    fun repository() = RecorderRepository(dao())

    fun stored(recorder: Recorder) = runBlocking { repository().getRecorderById(recorder.id) }

    @Suppress("UNCHECKED_CAST")
    fun names(list: RecyclerView) = (list.adapter as BaseRecyclerAdapter<Any?>).items.filterIsInstance<Recorder>().map { it.name }
}
