package adview

import android.graphics.drawable.ColorDrawable

/** How a native ad holder draws its ad: the background behind it. */
class TemplateStyle(val mainBackgroundColor: ColorDrawable? = null)
