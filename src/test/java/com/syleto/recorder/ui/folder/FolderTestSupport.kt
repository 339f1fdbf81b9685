/*
 * Provides the shared helpers for the folder tests. folderPage builds a MainActivity, switches its
 * bottom bar to the folders page and keeps the activity in main; settingsPage and the
 * started-activity checks read main, so folderPage must run first. Rows are reached through
 * RecyclerView extensions that scroll, measure and lay out the list before fetching a view holder.
 * Popup menus are clicked by reflecting into the platform's list of window views. idle and settle
 * advance the main looper between steps, while stored and save go straight to the app database's
 * DAOs.
 */
package com.syleto.recorder.ui.folder

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerAdapter
import com.syleto.recorder.App
import com.syleto.recorder.model.database.AppDatabase
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.ui.folder.fragment.FolderFragment
import com.syleto.recorder.ui.folder.fragment.ModifyFolderFragment
import com.syleto.recorder.ui.main.activity.MainActivity
import com.syleto.recorder.ui.setting.fragment.SettingFragment
import com.voicerecoder.syleto.R
import databinding.SettingFragmentBinding
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The folders page reached from the main screen, and the taps the folder tests make on it. */
object FolderTestSupport {
    /**
     * Set by folderPage. Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var main: MainActivity

    /**
     * Advances the main looper's clock by ms and runs every message due within that span.
     */
    fun idle(ms: Long = 200) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Twelve rounds add up to 2.4 s of looper time and about 1.2 s of real sleep. The sleep lets
     * background threads post their results back before the next round runs them.
     */
    fun settle() = repeat(12) { idle(); Thread.sleep(100) }
    private fun db() = AppDatabase.getDatabase(App.instance)
    /**
     * Blocks the test thread until the DAO returns the stored folders.
     */
    fun stored() = runBlocking { db().FolderDao().getFolders() }

    /** The main screen with the bottom bar switched to the folders page. */
    fun folderPage(): FolderFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The listener is called directly with the second bar item, the folders page, rather than
        // by clicking a view.
        main.binding.bottomBar.listener!!.onItemClick(main.binding.bottomBar.data[1])
        settle()
        return main.supportFragmentManager.fragments.filterIsInstance<FolderFragment>().single()
    }

    /** The same main screen switched to its settings page. */
    fun settingsPage(): SettingFragmentBinding {
        main.binding.bottomBar.listener!!.onItemClick(main.binding.bottomBar.data.last()); idle()
        return main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding as SettingFragmentBinding
    }

    /**
     * Items that are neither Folder nor Recorder throw ClassCastException.
     */
    fun RecyclerView.shown() = (adapter as BaseRecyclerAdapter<*>).items.map { (it as? Folder)?.name ?: (it as Recorder).name }

    fun RecyclerView.row(position: Int, id: Int): View {
        // With no window to size the list, measure(0, 0) (unspecified) and a 1080×20000 layout
        // make the list bind the row. findViewHolderForAdapterPosition then finds it.
        scrollToPosition(position); measure(0, 0); layout(0, 0, 1080, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)!!
    }

    /**
     * A name that is not shown gives index -1, and row then fails on its !!.
     */
    fun RecyclerView.tapFolder(name: String, id: Int = R.id.ivPreview) = row(shown().indexOf(name), id).performClick().also { idle() }

    /** Clicks an item of the popup menu shown last, as a user's tap does. */
    fun clickMenuItem(itemId: Int) {
        // getInstance().mViews holds the root views of the open windows. The last one is taken as
        // the popup shown most recently.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        val list = find(views.last() as View) { it is ListView } as ListView
        // first throws NoSuchElementException if the popup has no item with that id.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        list.performItemClick(null, position, list.adapter.getItemId(position))
        settle()
    }

    /**
     * Depth-first search that returns the first view matching, checking a parent before its
     * children.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * last() picks the newest dialog when more than one is open.
     */
    fun FolderFragment.modifyDialog() = childFragmentManager.fragments.filterIsInstance<ModifyFolderFragment>().last()

    /** Types [name] into the open create/edit dialog, optionally picks colour [swatch] and cover [cover], and saves. */
    fun ModifyFolderFragment.fillAndSave(name: String, swatch: Int? = null, cover: Int? = null) {
        // The colour and cover are picked before the name is typed and save is tapped.
        swatch?.let { binding.colorPicker.colorPickerBinding.recyclerView.row(it, R.id.cardThird).performClick() }
        cover?.let { binding.itemList.row(it, R.id.ivSticker).performClick() }
        binding.nameInput.setText(name)
        binding.includedToolbar.tvSave.performClick()
        settle()
    }

    /** Starts the screen [intent] asks for, as the system would. */
    fun open(intent: Intent): Activity {
        // The intent must name an explicit component; its class is loaded by name and built with
        // the intent.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        settle()
        return activity
    }

    /** A recording row saved through the app's DAO into [folder]. */
    fun save(name: String, folder: Folder, change: Recorder.() -> Unit = {}) = runBlocking {
        // Each row is saved as a VOICE recording with isPremium = true. change runs after these
        // defaults, so it can override them.
        db().RecorderDao().saveRecorder(Recorder(name = name, duration = 5, folderId = folder.id, type = CallType.VOICE,
            fileName = "$name.wav", isPremium = true).apply(change))
    }
}
