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
     * Each value is read from the bundle on the first .value access and then cached. It is null
     * when there is no bundle.
     */
    val titleText = lazy { arguments?.getString("title") }
    val titleColor = lazy { arguments?.getString("title_color") }
    val messageText = lazy { arguments?.getString("message") }
    val messageSecondText = lazy { arguments?.getString("message_second") }
    
    /**
     * getInt gives 0 for a missing "icon" key, which the dialog treats as no icon.
     */
    val iconResource = lazy { arguments?.getInt("icon") }
    val positiveText = lazy { arguments?.getString("positive") }
    val negativeText = lazy { arguments?.getString("negative") }

    /**
     * A missing key gives false, and a missing bundle gives null.
     */
    val showButtons = lazy { arguments?.getBoolean("show_buttons") }
}
