/*
 * Binds each Folder row of a recycler list: a record count, a "more" button, a cover preview
 * loaded through Glide and click handlers. Clicks go to FolderClickListener. It is built with kind
 * 0 for the "more" button and kind 1 for the preview. It reads this adapter's listener, items and
 * isEditMode back when a click arrives, so those fields are shared state between the two classes.
 * Every item must be a Folder, because both classes cast items to that type.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.applovin.impl.a.a.ClickDispatcher
import com.bumptech.glide.Glide
import com.syleto.recorder.databinding.FolderItemLayoutBinding
import com.syleto.recorder.model.database.entity.Folder
import com.voicerecoder.syleto.R
import app.folder.ui.FolderItemClickHandler
import base.BaseRecyclerAdapter
import base.RecyclerViewHolder
import biometric.AssetImageLoader
import viewext.gone
import viewext.setVisible

class FolderAdapter : BaseRecyclerAdapter<Any> {

    val context: Context
    /**
     * Read by FolderClickListener, whose listener kind picks which fragment opens the "more" menu.
     */
    val listener: FolderItemClickHandler
    /**
     * Fixed for the adapter's life; in edit mode a tap is forwarded straight to the listener, and
     * the single-selection logic runs only when it is false.
     */
    val isEditMode: Boolean

    /**
     * Starts with an empty list; every item bound later must be a Folder or the cast in
     * onBindViewHolder throws.
     */
    constructor(context: Context, listener: FolderItemClickHandler, isEditMode: Boolean) : super(ArrayList()) {
        this.context = context
        this.listener = listener
        this.isEditMode = isEditMode
    }

    override fun onBindViewHolder(binding: RecyclerViewHolder, position: Int) {
        val item = items[position] as Folder
        val context = context
        (binding?.binding as FolderItemLayoutBinding).apply {
            // A count of zero or less hides the text. For example, 1 picks d_recording and 5 picks
            // d_recordings, each formatted with the number itself.
            if (item.numberRecords > 0) {
                tvCount.visibility = View.VISIBLE
                val resId = if (item.numberRecords == 1) {
                    R.string.d_recording
                } else {
                    R.string.d_recordings
                }
                tvCount.text = context.getString(resId, item.numberRecords)
            } else {
                tvCount.gone()
            }

            ivMore.apply {
                // Shown only in edit mode (the folder grid and its search); the "All" folder never
                // shows it, because gone() below runs after setVisible.
                setVisible(isEditMode)

                if (item.name == "All") {
                    gone()
                }
            }

            // Kind 0 opens the folder popup menu anchored on this button.
            ivMore.setOnClickListener(
                FolderClickListener(
                    this@FolderAdapter,
                    item,
                    0
                )
            )

            // Kind 1 handles a tap on the preview: selection, or forwarding in edit mode.
            val folderClickListener = FolderClickListener(this@FolderAdapter, item, 1)
            ivPreview.setOnClickListener(folderClickListener)
            ivThumbnail.setOnClickListener(ClickDispatcher(this@FolderAdapter, 14))

            // Use the cover bitmap when one is found, else load the cover path
            val bitmap = AssetImageLoader.loadBitmap(
                context,
                item.coverImage,
                "covers",
            )

            // A bitmap found among the assets is shown as is; otherwise the cover value is handed
            // to Glide as a path, with a default placeholder and center crop.
            if (bitmap != null) {
                Glide.with(context)
                    .load(bitmap)
                    .into(ivPreview)
            } else {
                Glide.with(context)
                    .load(item.coverImage)
                    .placeholder(R.drawable.ic_preview_default)
                    .centerCrop()
                    .into(ivPreview)
            }

            // executePendingBindings applies the binding at once, so a recycled row shows this
            // folder before it is drawn rather than one frame later.
            setVariable(8, item)
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val viewBinding = FolderItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return RecyclerViewHolder(viewBinding)
    }
}
