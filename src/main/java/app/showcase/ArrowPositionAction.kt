/*
 * Moves the showcase's visible arrow so it points at the centre of an item, given the item's
 * screen x and width.
 */
package app.showcase

import com.voicerecoder.syleto.R

class ArrowPositionAction(private val showcaseView: CustomShowcaseView,
                                   private val anchor: Float,
                                   private val width: Int) : () -> Unit {
  override fun invoke() {
    val location = IntArray(2)
    showcaseView.getLocationOnScreen(location)
    val offset = showcaseView.context.resources.getDimension(R.dimen.dp_4).toInt()
    // Example: anchor 100, view at screen x 20, width 40, arrow 10 wide, offset 8 gives 100 - 20 +
    // 20 - 5 - 8 = 87.
    val x = (anchor - location[0] + width / 2 - showcaseView.getItemBinding().ivArrowTop.width / 2 - offset)
    when (showcaseView.showcaseGravity) {
      ShowcaseGravity.TOP -> showcaseView.getItemBinding().ivArrowTop.x = x
      ShowcaseGravity.DOWN -> showcaseView.getItemBinding().ivArrowDown.x = x
      else -> {}
    }
  }
}
