package app.recorder.detail

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.syleto.recorder.model.extension.showDefaultDialog

/** The detail screen's yes/no prompt, shown through Context.showDefaultDialog. */
internal fun showDefaultDialog(
    context: Context,
    fragmentManager: FragmentManager,
    title: String? = null,
    description: String?,
    yesText: String,
    yesAction: () -> Unit,
    noText: String? = null,
    noAction: (() -> Unit)? = null,
) = context.showDefaultDialog(fragmentManager, title, message = description, positiveTitle = yesText,
    onClickPositive = yesAction, negative = noText, onClickNegative = noAction)
