/*
 * Custom view for a showcase bubble with a title, optional detail text and an arrow above or
 * below. Setting the gravity shows only the matching arrow, and setting detail text also makes
 * that text visible. Setting running to true starts a shake on the container that repeats until
 * running is false. Every setter writes through the binding, so the layout has to be inflated in
 * init before any of them is used.
 */
package app.showcase

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import base.BaseBindingView
import app.databinding.ItemShowcaseCustomViewBinding
import app.view.ViewUtils
import com.syleto.recorder.model.extension.AnimationEndListener
import com.voicerecoder.syleto.R

class CustomShowcaseView(context: Context) : BaseBindingView(context, null) {

    override fun getLayoutId(): Int = R.layout.item_showcase_custom_view

    init {
      // Built in code, not inflated, so the layout is inflated here.
      onFinishInflate()
    }
    /**
     * Loaded lazily, so the animation resource is read only when running is first set to true.
     */
    private val animShake: Animation? by lazy { AnimationUtils.loadAnimation(context, R.anim.shake) }


    /**
     * The cast fails if the base class holds a binding of another type.
     */
    fun getItemBinding(): ItemShowcaseCustomViewBinding {
      return binding as ItemShowcaseCustomViewBinding
    }

    // The listener is not kept; reading it always gives null.
    var listener: ShowcaseListener?
      get() = null
      set(value) {}
    /**
     * The default value does not run the setter, so the layout alone sets the arrows' first
     * visibility.
     */
    var showcaseGravity: ShowcaseGravity = ShowcaseGravity.TOP
      set(value) {
        field = value
        ViewUtils.setVisible(getItemBinding().ivArrowTop, value == ShowcaseGravity.TOP)
        ViewUtils.setVisible(getItemBinding().ivArrowDown, value == ShowcaseGravity.DOWN)
    }
    var title: String = ""
      set(value) {
        field = value
        getItemBinding().tvTitle.text = value
      }
    var titleDetail: String = ""
      set(value) {
        field = value
        getItemBinding().tvTitleDetail.visibility = View.VISIBLE
        getItemBinding().tvTitleDetail.text = value

    }
    var running: Boolean = false

      get() = field
      set(isRunning) {
        field = isRunning
        if (isRunning) {
          // Clearing first makes a repeated true start the shake again from the beginning.
          getItemBinding().containerLayout.clearAnimation()
          // Each finished shake starts the next while the showcase is running.
          animShake?.setAnimationListener(AnimationEndListener {
            if (running) getItemBinding().containerLayout.startAnimation(animShake)
            Unit
          })
          getItemBinding().containerLayout.startAnimation(animShake)
        } else {
          getItemBinding().containerLayout.clearAnimation()
        }
    }

  companion object {
    const val DEFAULT_STATE = 0
  }

}
