/*
 * Holds the dialog's texts, icon, title colour and cancel flag, each read lazily from the
 * arguments under the keys that createDialog writes.
 */
package com.syleto.recorder.ui.main.viewmodel

import elvenex.Navigator
import base.BaseViewModel2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppDialogViewModel @Inject constructor(
    override val navigator: Navigator
) : BaseViewModel2(navigator) {
    /**
     * Each lazy value reads this once, on its first .value, and caches the result, so later
     * changes to the arguments are not seen. With no arguments, every value is null.
     */
    private val bundle get() = arguments

    val titleText = lazy { bundle?.getString("title") }
    val titleColor = lazy { bundle?.getString("title_color") }
    val messageText = lazy { bundle?.getString("message") }
    val messageSecondText = lazy { bundle?.getString("message_second") }
    
    val iconResource = lazy { bundle?.getInt("icon") }
    val positiveText = lazy { bundle?.getString("positive") }
    val negativeText = lazy { bundle?.getString("negative") }

    val showButtons = lazy { bundle?.getBoolean("show_buttons") }
}
