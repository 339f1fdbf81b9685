package app.showcase

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.base.BaseBindingView
import app.databinding.ItemShowcaseCustomViewBinding
import app.utils.ViewUtils
import com.voicerecoder.syleto.R

class CustomShowcaseView(context: Context) : BaseBindingView(context, null) {

    override val layoutId: Int
      get() = R.layout.item_showcase_custom_view
    /**
     * Loaded on first use; the running setter passes it to startAnimation even when null.
     */
    private val animShake: Animation? by lazy { AnimationUtils.loadAnimation(context, R.anim.shake) }

    override fun onBindView() {

    }

    /**
     * The cast throws if binding is of a different type.
     */
    fun getItemBinding(): ItemShowcaseCustomViewBinding {
      return binding as ItemShowcaseCustomViewBinding
    }

    // The listener is not kept; reading it always gives null.
    var listener: ShowcaseListener?
      get() = null
      set(value) {}
    var showcaseGravity: ShowcaseGravity = ShowcaseGravity.TOP
      set(value) {
        field = value
        ViewUtils.setVisible(getItemBinding().ivArrowTop, value != ShowcaseGravity.TOP)
        ViewUtils.setVisible(getItemBinding().ivArrowDown, value != ShowcaseGravity.DOWN)
    }
    var title: String = ""
      set(value) {
        field = value
        getItemBinding().tvTitle.text = value
      }
    var titleDetail: String = ""
      set(value) {
        field = value
        // Any assignment shows the detail line, even an empty string.
        getItemBinding().tvTitleDetail.visibility = View.VISIBLE
        getItemBinding().tvTitleDetail.text = value

    }
    var running: Boolean = false

      get() = field
      set(isRunning) {
        field = isRunning
        if (isRunning) {
          // Clearing first restarts the shake from the beginning instead of stacking on a running
          // one.
          getItemBinding().containerLayout.clearAnimation()
          animShake?.setAnimationListener(AnimationEndListener(this))
          getItemBinding().containerLayout.startAnimation(animShake)
        } else {
          getItemBinding().containerLayout.clearAnimation()
        }
    }

  companion object {
    const val DEFAULT_STATE = 0
  }

}
