package binding

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerAdapter

/**
 * The app's binding adapters, called by the binding classes' executeBindings.
 */
object BindingAdapters {

    /**
     * Shows the view when visible is true, otherwise removes it from the layout (GONE).
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Replaces the rows of the list's BaseRecyclerAdapter with items (none when null).
     */
    @JvmStatic
    fun setItems(view: RecyclerView, items: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        val adapter = view.adapter as? BaseRecyclerAdapter<Any?> ?: return
        adapter.items.clear()
        if (items != null) {
            adapter.items.addAll(items)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the drawable resId; 0 clears the image.
     */
    @JvmStatic
    fun setImageResource(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }
}
